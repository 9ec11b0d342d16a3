/*
 * Checks that the key-to-letter mapping and its reverse agree, that Cyrillic keys give the same
 * letters as Latin ones, and that convertMongolian returns its input unchanged for whole words and
 * phrases.
 */
package com.valvano.android.tailburi;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    /**
     * Holds every single-letter key, including the apostrophe, the digits and punctuation, so that
     * one pass covers the whole mapping.
     */
    private static final String KEYS = "aeiouOUnNbhgjytdmxrsSlLfcpvwkK'123.,";

    @Test
    public void stripToDigitsUndoesToLatinForEverySingleLetterKey() {
        String letters = MongolScriptConverter.toLatin(KEYS);
        assertEquals(KEYS.length(), letters.length());
        for (char c : letters.toCharArray()) {
            // Each key must give exactly one character, and it must lie in U+1800 to U+1842.
            assertEquals("U+" + Integer.toHexString(c), true, c >= 0x1800 && c <= 0x1842);
        }
        // With 1, stripToDigits gives back the exact key string, so no two keys share a letter.
        assertEquals(KEYS, MongolScriptConverter.stripToDigits(letters, 1));
    }

    @Test
    public void cyrillicKeysTypeTheSameLettersAsLatinOnes() {
        // Cyrillic letters that stand for two sounds expand into two Latin keys, and the case of ю
        // picks between yU and yu.
        assertEquals(MongolScriptConverter.toLatin("gal"), MongolScriptConverter.toLatin("гал"));
        assertEquals(MongolScriptConverter.toLatin("ye"), MongolScriptConverter.toLatin("е"));
        assertEquals(MongolScriptConverter.toLatin("yU"), MongolScriptConverter.toLatin("ю"));
        assertEquals(MongolScriptConverter.toLatin("yu"), MongolScriptConverter.toLatin("Ю"));
    }

    @Test
    public void variantDigitsAreKeptOnlyWhenAsked() {
        String letters = MongolScriptConverter.toLatin("ga1l2");
        assertEquals("ga1l2", MongolScriptConverter.stripToDigits(letters, 1));
        // With 0 the digit keys typed after g and l are dropped, so ga1l2 gives gal.
        assertEquals("gal", MongolScriptConverter.stripToDigits(letters, 0));
    }

    @Test
    public void convertMongolianKeepsTheLettersOfOneAndSeveralWords() {
        // the last three begin with the vowel separator and the second and third variation selectors
        for (String keys : new String[] {"a", "gal", "gal togoga", "ger, nom.", "nom saN tergen", "'nom", "2nom", "3nom"}) {
            String letters = MongolScriptConverter.toLatin(keys);
            // The key string is the failure message, so a failing case names its input.
            assertEquals(keys, letters, MongolScriptConverter.convertMongolian(letters));
        }
    }
}
