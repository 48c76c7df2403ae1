package com.lanlalin.indiegame.entity;

/**
 * The ID-card status sent with postAuthentication. Its fields come with the code that fills or reads them.
 */
public class AuthenticationEntity {
}
