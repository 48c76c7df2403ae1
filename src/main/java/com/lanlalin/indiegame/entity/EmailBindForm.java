package com.lanlalin.indiegame.entity;

/**
 * The body of bindEmail. Its fields come with the code that fills or reads them.
 */
public class EmailBindForm {
}
