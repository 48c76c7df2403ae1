package com.lanlalin.indiegame.entity;

/**
 * The body of setPassword. Its fields come with the code that fills or reads them.
 */
public class SetPasswordForm {
}
