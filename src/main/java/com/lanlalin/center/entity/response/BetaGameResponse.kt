package com.lanlalin.center.entity.response

/**
 * A game in public beta, as the server describes it: texts per language (keys like "en-US") and
 * banner images per language.
 */
class BetaGameResponse(
    val gameId: String,
    val isNewEngine: Boolean?,
    val isUgcGame: Boolean?,
    val detail: Map<String, BetaGameDetail>?,
    val imageTexts: List<BetaGameImageTexts>?
) {
    class BetaGameDetail(val name: String?, val iconUrl: String?, val desc: String?)

    class BetaGameImageTexts(val language: String?, val imageText: List<BetaGameImageText>?)

    class BetaGameImageText(val imageUrl: String?)
}
