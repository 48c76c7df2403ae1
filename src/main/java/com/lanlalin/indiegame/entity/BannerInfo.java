package com.lanlalin.indiegame.entity;

/**
 * One banner of the more-game dialog. Its fields come with the code that fills or reads them.
 */
public class BannerInfo {
}
