package com.dorredex.saving.idreamsky;

/**
 * The more-games sign: the localised path of its text, by which Accueil places that text.
 */
public class GMG {

    public static String pathLocalise;
}
