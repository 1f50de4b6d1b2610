package com.lannevan.soft.beautycattechnician.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /** 11 digits starting with 1. */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && Pattern.matches("^1\\d{10}$", input);
    }
}
