package com.lanlalin.indiegame.entity;

/**
 * The result of the resource check, held by AppInfoCenter. Its fields come with the code that fills or reads them.
 */
public class ResCheckEntity {
}
