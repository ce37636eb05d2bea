package com.bririnex.crossword.requests;

/**
 * @description URLs for API endpoints
 */


public class APIEndpoints {
    // The setting crossword.server points the app at another server, such as a local stand-in.
    private static String domain = System.getProperty("crossword.server", "https://api.example/");
    private static String jsonPath = "find_the_word_game/api.php";
    private static String serverURI = domain + jsonPath;


    /**
     * Built once at class load, so later changes to domain do not reach it.
     */
    public static String contact = serverURI+"?endpoint=contact-us";


}
