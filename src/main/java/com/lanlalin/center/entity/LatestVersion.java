package com.lanlalin.center.entity;

/**
 * The newest app version as the server reports it. Its fields come with the code that reads them.
 */
public class LatestVersion {
}
