package com.lanlalin.indiegame.view.fragment.dress

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.lanlalin.center.entity.AccountCenter
import com.lanlalin.clothes.EchoesGLSurfaceView
import com.lanlalin.indiegame.buildandshoot.R
import com.lanlalin.messager.MessageMediator

/**
 * The user's avatar; "Done" goes on to the page that "token.change.main.page" picks (back into the
 * game when the game asked for this page).
 */
class DressFragment : Fragment(R.layout.fragment_dress) {
    private lateinit var avatar: EchoesGLSurfaceView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        avatar = EchoesGLSurfaceView(requireContext())
        view.findViewById<FrameLayout>(R.id.flDressAvatar).addView(avatar)
        avatar.changeSex(AccountCenter.newInstance().sex.get() ?: 0)
        view.findViewById<View>(R.id.btnDressDone).setOnClickListener {
            MessageMediator.sendMsg0("token.change.main.page")
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) avatar.changeSex(AccountCenter.newInstance().sex.get() ?: 0)
    }
}
