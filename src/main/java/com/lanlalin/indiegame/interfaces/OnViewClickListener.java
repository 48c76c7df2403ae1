package com.lanlalin.indiegame.interfaces;

/**
 * A click handed to a view without the view itself.
 */
public interface OnViewClickListener {
    void onClick();
}
