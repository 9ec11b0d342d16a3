/*
 * Converts typed Latin or Cyrillic text into Mongolian code points, shapes those code points into
 * positional letter forms and contextual glyph codes, and maps Mongolian letters back to Latin
 * letters. toLatin produces the Mongolian code points, turning the digits 1 to 3 into free
 * variation selectors and the apostrophe into the vowel separator, and stripToDigits largely
 * reverses that mapping. transliterate passes text to convertMongolian. Its first pass picks an
 * isolated, medial or final form for every letter from the public form tables, and its second pass
 * rewrites the resulting char array by looking at neighbouring glyphs and selectors. All state is
 * static: the form and lookup tables are shared by every caller, and the two private buffers are
 * reset at the start of each conversion.
 */
package com.valvano.android.tailburi;

import android.util.Log;

/**
 * Every member is static, so any change a caller makes to the public tables affects all later
 * conversions in the process.
 */
public class MongolScriptConverter {

    /**
     * Scratch text for convertMongolian: the first pass appends one char per input char and may
     * patch an earlier index when a word ends, and the final array is stored back here before
     * being returned.
     */
    private static String outputBuffer = "";
    /**
     * Holds the value transliterate last returned; nothing else in the class reads it.
     */
    private static CharSequence outputSequence = "";

    public static char[] emptyChars = new char[]{};

    public static char[] phagsPaChars = new char[]{'ꡀ', 'ꡁ', 'ꡂ', 'ꡃ', 'ꡄ', 'ꡅ', 'ꡆ', 'ꡇ', 'ꡈ', 'ꡉ',
            'ꡊ', 'ꡋ', 'ꡌ', 'ꡍ', 'ꡎ', 'ꡏ', 'ꡐ', 'ꡑ', 'ꡒ', 'ꡓ', 'ꡔ', 'ꡕ',
            'ꡖ', 'ꡗ', 'ꡘ', 'ꡙ', 'ꡚ', 'ꡛ', 'ꡜ', 'ꡝ', 'ꡞ', 'ꡟ', 'ꡠ', 'ꡡ',
            'ꡢ', 'ꡣ', 'ꡤ', 'ꡥ', 'ꡦ', 'ꡧ', 'ꡨ', 'ꡩ', 'ꡪ', 'ꡫ', 'ꡬ', 'ꡭ',
            'ꡮ', 'ꡯ', 'ꡰ', 'ꡱ', 'ꡲ', 'ꡳ', '꡴', '꡵', '꡶', '꡷'};

    // Indexed by letter - 0x1820; every position shows the letter itself and the font's shaping
    // joins it, so medialForms and finalForms start as copies of this table.
    public static char[] isolatedForms = new char[]{'\u1820', '\u1821', '\u1822', '\u1823', '\u1824', '\u1825', '\u1826', '\u1827', '\u1828', '\u1829',
            '\u182A', '\u182B', '\u182C', '\u182D', '\u182E', '\u182F', '\u1830', '\u1831', '\u1832', '\u1833',
            '\u1834', '\u1835', '\u1836', '\u1837', '\u1838', '\u1839', '\u183A', '\u183B', '\u183C', '\u183D',
            '\u183E', '\u183F', '\u1840', '\u1841', '\u1842', '\u1843', '\u1844', '\u1845', '\u1846', '\u1847',
            '\u1848', '\u1849', '\u184A', '\u184B', '\u184C', '\u184D', '\u184E', '\u184F', '\u1850', '\u1851',
            '\u1852', '\u1853', '\u1854', '\u1855', '\u1856', '\u1857', '\u1858', '\u1859', '\u185A', '\u185B',
            '\u185C', '\u185D', '\u185E', '\u185F', '\u1860', '\u1861', '\u1862', '\u1863', '\u1864', '\u1865',
            '\u1866', '\u1867', '\u1868', '\u1869', '\u186A', '\u186B', '\u186C', '\u186D', '\u186E', '\u186F',
            '\u1870', '\u1871', '\u1872', '\u1873', '\u1874', '\u1875', '\u1876', '\u1877', '\u1878', '\u1879',
            '\u187A', '\u187B', '\u187C', '\u187D', '\u187E', '\u187F', '\u1880', '\u1881', '\u1882', '\u1883',
            '\u1884', '\u1885', '\u1886', '\u1887', '\u1888', '\u1889', '\u188A', '\u188B', '\u188C', '\u188D',
            '\u188E', '\u188F', '\u1890', '\u1891', '\u1892', '\u1893', '\u1894', '\u1895', '\u1896', '\u1897',
            '\u1898', '\u1899', '\u189A', '\u189B', '\u189C', '\u189D', '\u189E', '\u189F', '\u18A0', '\u18A1',
            '\u18A2', '\u18A3', '\u18A4', '\u18A5', '\u18A6', '\u18A7', '\u18A8', '\u18A9', '\u18AA'};

    public static char[] charTableD = new char[]{};

    public static char[] charTableE = new char[]{};

    /**
     * convertMongolian reads this as medialForms[letter - 6176] for every letter from U+1820 to
     * U+18AA, so a replacement table needs at least 139 entries. Because clone() gives a separate
     * array, writing into it does not alter isolatedForms; glyph codes stored here pass straight
     * into the second pass of convertMongolian.
     */
    public static char[] medialForms = isolatedForms.clone();

    public static char[] charTableG = new char[]{};

    public static char[] charTableH = new char[]{};

    /**
     * Read as finalForms[letter - 6176] for the last letter of a word, with the same 139-entry
     * requirement as medialForms; it is a separate copy, so it can be changed independently of the
     * other two form tables.
     */
    public static char[] finalForms = isolatedForms.clone();

    public static char[] charTableJ = new char[]{};

    public static char[] charTableK = new char[]{};

    /**
     * Glyph codes that trigger two lookup rules in the second pass of convertMongolian when they
     * come right after certain glyphs; while the array is empty those rules never fire.
     */
    public static char[] lookupKeys = new char[]{};

    /**
     * Scanned by the same index as lookupKeys, so it must hold at least as many entries as
     * lookupKeys or the lookup loop throws ArrayIndexOutOfBoundsException.
     */
    public static char[] lookupValues = new char[]{};

    /**
     * Glyph codes one of which must sit right before an E06A or E064 glyph for the rule that turns
     * that glyph into E073 when the next glyph is in lookupKeys.
     */
    public static char[] precedingSet = new char[]{};

    public static char[] charTableO = new char[]{};

    /**
     * Accepts any CharSequence, converts its String form with convertMongolian and returns the
     * result typed as a CharSequence; a null input throws NullPointerException from toString.
     */
    public static CharSequence transliterate(CharSequence input) {
        // Because the field is cleared first, an exception thrown inside convertMongolian leaves
        // it empty instead of holding the previous result.
        outputSequence = "";
        outputSequence = convertMongolian(input.toString());
        return outputSequence;
    }

    /**
     * Shapes a string of Mongolian code points in two passes and returns a string of the same
     * length. The first pass writes exactly one char for each input char, choosing the isolated,
     * medial or final table by the letter's place in its word; the second pass rewrites that char
     * array in place according to the glyphs beside each position. Because output index equals
     * input index throughout, later steps call input.charAt(i) to recover the source char behind
     * convert[i].
     */
    public static String convertMongolian(String input) {

        // Shared loop index of both passes; the second pass resets it to 0.
        int I = 0;
        // Index into lookupKeys and precedingSet in the second pass.
        int I2 = 0;
        // A value of -1 means no word is open; any other value marks that the current run of
        // letters has begun, so the next letter takes the medial form.
        int medialStartPosition = -1; /** start position for medial search **/
        // Keeps the table index of the most recent letter across following non-letters, which is
        // how the selector scan below can still fetch the final form of the letter that came
        // before the selector.
        int medialPosition = 0; /** index into the form tables **/
        // Set back to -1 whenever a letter is written in isolated or final form, so only a letter
        // still left in medial form can be patched when a later non-letter ends the word.
        int lastLetterPosition = -1; /** position of the last letter written in medial form **/

        // Must start empty on every call because the first pass appends to it and later overwrites
        // chars in it by absolute index.
        outputBuffer = "";

        for (I = 0; I < input.length(); I++) {

            // Medial forms
            char currChar = input.charAt(I);
            // 6176 to 6314 is U+1820 to U+18AA, the span covered by the form tables. This test
            // runs before the isolated-form test, so a word's first letter, which arrives with
            // medialStartPosition at -1, is not also given a medial form in the same iteration.
            if ((medialStartPosition >= 0) && (input.charAt(I) > 6175) && (input.charAt(I) < 6315)) {
                // For example U+1823 gives 6179 - 6176 = 3, and U+18AA gives 138, the last table
                // slot.
                medialPosition = input.charAt(I) - 6176;
                currChar = medialForms[medialPosition];
                lastLetterPosition = I;
            }

            // Isolated forms
            if ((medialStartPosition < 0) && (input.charAt(I) > 6175) && (input.charAt(I) < 6315)) {
                // No initial table exists, so the first letter of a word keeps its isolatedForms
                // entry even when more letters follow, unless the joiner check just below or the
                // final-form rules further down replace it.
                medialPosition = input.charAt(I) - 6176;
                currChar = isolatedForms[medialPosition];
                lastLetterPosition = -1;
                // When the char before the letter is U+202F narrow no-break space, U+200C, U+200D
                // or U+180A nirugu, the letter takes the medial form instead and is recorded in
                // lastLetterPosition like any medial letter. Both branches set medialStartPosition
                // to I, so the letters after it are medial.
                if (((I - 1) >= 0) && ((input.charAt(I - 1) == 8239) || (input.charAt(I - 1) == 8204) || (input.charAt(I - 1) == 8205) || (input.charAt(I - 1) == 6154))) {
                    currChar = medialForms[medialPosition];
                    lastLetterPosition = I;
                    medialStartPosition = I;
                } else {
                    medialStartPosition = I;
                }
            }

            // Final forms
            if ((I == (input.length() - 1)) && (input.charAt(I) > 6175) && (input.charAt(I) < 6315)) {
                // The input's last char, if it is a letter, always takes the final form and closes
                // the word, overriding the isolated or medial choice above; a one-letter input
                // therefore comes out as finalForms of that letter.
                currChar = finalForms[medialPosition];
                lastLetterPosition = -1;
                medialStartPosition = -1;
            }

            // Decides from the following chars whether the current char ends its word; leaving the
            // labelled block early with break still lets currChar be appended below.
            nextCharCheck:
            if ((I + 1) < input.length()) {
                // A letter next in line changes nothing here, so the current letter keeps the
                // isolated or medial form chosen above.
                if ((input.charAt(I + 1) < 6176) || (input.charAt(I + 1) > 6314)) {  // next is not a Mongolian letter
                    if ((input.charAt(I + 1) >= 6154) && (input.charAt(I + 1) <= 6157)) {  // nirugu or variation selector
                        // Looks past a run of U+180A to U+180D. If a letter follows the run, the
                        // current form stays; if another char follows it, or the run reaches the
                        // end of the input, the current char is replaced by
                        // finalForms[medialPosition]. For example letter, U+180B, space makes the
                        // letter final, while letter, U+180B, letter keeps it medial.
                        for (int M2 = (I + 1); M2 != input.length(); M2++) {
                            if (((input.charAt(M2) < 6176) || (input.charAt(M2) > 6314)) && ((input.charAt(M2) < 6154) || (input.charAt(M2) > 6157))) {
                                currChar = finalForms[medialPosition];
                                break nextCharCheck;
                            } else {
                                if ((input.charAt(M2) > 6175) && (input.charAt(M2) < 6315)) {
                                    break nextCharCheck;
                                }
                            }
                        }
                        // Reached when the selectors run to the end of the input, so the word ends
                        // there.
                        currChar = finalForms[medialPosition];
                    } else {
                        // The next char is some other non-letter, such as a space or punctuation,
                        // so a letter here ends its word; clearing both positions makes the next
                        // letter start a new word in isolated form.
                        if ((input.charAt(I) > 6175) && (input.charAt(I) < 6315)) {
                            currChar = finalForms[medialPosition];
                            lastLetterPosition = -1;
                            medialStartPosition = -1;
                        } else {
                            // A non-letter that closes the word after a letter was left in medial
                            // form goes back and makes that letter final. For example if
                            // lastLetterPosition is 4, char 4 of outputBuffer becomes
                            // finalForms[input.charAt(4) - 6176]; this works only because output
                            // position 4 holds the output for input position 4.
                            if (((I != lastLetterPosition) && (lastLetterPosition >= 0))) {
                                medialPosition = input.charAt(lastLetterPosition) - 6176;
                                char getChar = finalForms[medialPosition];

                                StringBuilder strbuild = new StringBuilder(outputBuffer);

                                strbuild.setCharAt(lastLetterPosition, getChar);
                                outputBuffer = strbuild.toString();

                                lastLetterPosition = -1;
                            }
                            // Any non-letter followed by a non-selector non-letter closes the
                            // word, whether or not a patch was needed.
                            medialStartPosition = -1;
                        }
                    }
                }
            }

            // Exactly one char per input char, the invariant that the patch above and the
            // input.charAt lookups in the second pass depend on.
            outputBuffer += currChar;
        } // END OF LOOP;

        char[] convert = null;
        // The second pass edits this array in place, so each rule sees the rewrites made by
        // earlier rules in the same iteration, and a rule that changes convert[I + 1] decides what
        // the rules test when the loop reaches that position.
        convert = outputBuffer.toCharArray();

        // Contextual glyph substitutions on the shaped output
        if (convert.length > 1) {
            // Second pass, run only for two or more chars; a single-char result is returned just
            // as the first pass built it. The rules below are applied in the written order to each
            // position, and most compare the current glyph with the one before or after it.
            for (I = 0; I < convert.length; I++) {
                // The vowel separator U+180E changes the glyphs on both sides of it, and only when
                // it is neither the first nor the last char: before it E06D becomes E06C and E045
                // becomes E047, after it E003 becomes E006 and E010 becomes E013.
                if ((convert[I] == '\u180E') && (I > 0)) {
                    medialPosition = input.charAt(I - 1) - 6176;
                    if ((I + 1) < convert.length) {
                        if (convert[(I - 1)] == '\uE06D') {
                            convert[(I - 1)] = '\uE06C';
                        }
                        if (convert[(I - 1)] == '\uE045') {
                            convert[(I - 1)] = '\uE047';
                        }
                        if (convert[(I + 1)] == '\uE003') {
                            convert[(I + 1)] = '\uE006';
                        }
                        if (convert[(I + 1)] == '\uE010') {
                            convert[(I + 1)] = '\uE013';
                        }
                    }
                }

                // Each inner test compares the value as it stood before this rule, and the three
                // results E007, E014 and E01E lie outside the tested set, so at most one
                // substitution happens per position.
                if ((I > 0) && ((convert[I] == '\uE003') || (convert[I] == '\uE010') || (convert[I] == '\uE01C'))) {
                    if (((convert[(I - 1)] == '\uE053') || (convert[(I - 1)] == '\uE05B') || (convert[(I - 1)] == '\uE0CF') || (convert[(I - 1)] == '\uE200') || (convert[(I - 1)] == '\uE208') || (convert[(I - 1)] == '\uE0CE'))) {
                        if (convert[I] == '\uE003') {
                            convert[I] = '\uE007';
                        }
                        if (convert[I] == '\uE010') {
                            convert[I] = '\uE014';
                        }
                        if (convert[I] == '\uE01C') {
                            convert[I] = '\uE01E';
                        }
                    }
                }

                // Runs before the later E041 rule, so an E041 turned into E042 here is skipped by
                // that rule, which only handles an E041 still in place whose next glyph is E042,
                // E064, E06A or E073.
                if ((convert[I] == '\uE041') && ((convert[(I + 1)] == '\uE001') || (convert[(I + 1)] == '\uE00F') || (convert[(I + 1)] == '\uE01D') || (convert[(I + 1)] == '\uE023') || (convert[(I + 1)] == '\uE02D') || (convert[(I + 1)] == '\uE039') || (convert[(I + 1)] == '\uE003') || (convert[(I + 1)] == '\uE010') || (convert[(I + 1)] == '\uE01C') || (convert[(I + 1)] == '\uE025') || (convert[(I + 1)] == '\uE030') || (convert[(I + 1)] == '\uE03A') || (convert[(I + 1)] == '\uE109') || (convert[(I + 1)] == '\uE116') || (convert[(I + 1)] == '\uE117') || (convert[(I + 1)] == '\uE11A') || (convert[(I + 1)] == '\uE11F') || (convert[(I + 1)] == '\uE124') || (convert[(I + 1)] == '\uE128') || (convert[(I + 1)] == '\uE12C') || (convert[(I + 1)] == '\uE12A') || (convert[(I + 1)] == '\uE133') || (convert[(I + 1)] == '\uE136') || (convert[(I + 1)] == '\uE13C') || (convert[(I + 1)] == '\uE140') || (convert[(I + 1)] == '\uE13E') || (convert[(I + 1)] == '\uE146') || (convert[(I + 1)] == '\uE148'))) {
                    convert[I] = '\uE042';
                }

                // U+202F affects only the glyph after it; because that glyph is rewritten before
                // the loop reaches it, the rules at the next position test the substitute, so an
                // E0B9 after U+202F is already E0B7 there.
                if (convert[I] == '\u202F') {
                    if (I > 0) {
                        medialPosition = input.charAt(I - 1) - 6176;
                    }
                    if ((I + 1) < convert.length) {
                        if (convert[(I + 1)] == '\uE0B9') {
                            convert[(I + 1)] = '\uE0B7';
                        }
                        if (convert[(I + 1)] == '\uE001') {
                            convert[(I + 1)] = '\uE00A';
                        }
                        if (convert[(I + 1)] == '\uE00F') {
                            convert[(I + 1)] = '\uE00E';
                        }
                    }
                }

                // Both halves of the pair are replaced; E025 and E030 after the leading glyph both
                // end up as E028, and E02D becomes E02C.
                if (((convert[I] == '\uE200') || (convert[I] == '\uE208') || (convert[I] == '\uE0CE')) && ((convert[(I + 1)] == '\uE023') || (convert[(I + 1)] == '\uE02D') || (convert[(I + 1)] == '\uE025') || (convert[(I + 1)] == '\uE030'))) {
                    if (convert[I] == '\uE200') {
                        convert[I] = '\uE201';
                    }
                    if (convert[I] == '\uE208') {
                        convert[I] = '\uE209';
                    }
                    if (convert[I] == '\uE0CE') {
                        convert[I] = '\uE214';
                    }
                    if (convert[(I + 1)] == '\uE023') {
                        convert[(I + 1)] = '\uE024';
                    }
                    if (convert[(I + 1)] == '\uE02D') {
                        convert[(I + 1)] = '\uE02C';
                    }
                    if (convert[(I + 1)] == '\uE025') {
                        convert[(I + 1)] = '\uE028';
                    }
                    if (convert[(I + 1)] == '\uE030') {
                        convert[(I + 1)] = '\uE028';
                    }
                }

                // Same pattern as the rule above for E053, E05B and E0CF, except that a following
                // E02D becomes E029 here instead of E02C.
                if (((convert[I] == '\uE053') || (convert[I] == '\uE05B') || (convert[I] == '\uE0CF')) && ((convert[(I + 1)] == '\uE023') || (convert[(I + 1)] == '\uE02D') || (convert[(I + 1)] == '\uE025') || (convert[(I + 1)] == '\uE030'))) {
                    if (convert[I] == '\uE053') {
                        convert[I] = '\uE054';
                    }
                    if (convert[I] == '\uE05B') {
                        convert[I] = '\uE05C';
                    }
                    if (convert[I] == '\uE0CF') {
                        convert[I] = '\uE0D0';
                    }
                    if (convert[(I + 1)] == '\uE023') {
                        convert[(I + 1)] = '\uE024';
                    }
                    if (convert[(I + 1)] == '\uE02D') {
                        convert[(I + 1)] = '\uE029';
                    }
                    if (convert[(I + 1)] == '\uE025') {
                        convert[(I + 1)] = '\uE028';
                    }
                    if (convert[(I + 1)] == '\uE030') {
                        convert[(I + 1)] = '\uE028';
                    }
                }

                // E063 and E069 collapse to E20D, and E064 and E06A to E073, when the next glyph
                // is in the eight-code set; only E00F, E01D, E010 and E01C among those are
                // rewritten, while E0C9, E0CA, E039 and E03A stay as they are.
                if (((convert[I] == '\uE063') || (convert[I] == '\uE069') || (convert[I] == '\uE064') || (convert[I] == '\uE06A')) && ((convert[(I + 1)] == '\uE00F') || (convert[(I + 1)] == '\uE01D') || (convert[(I + 1)] == '\uE010') || (convert[(I + 1)] == '\uE01C') || (convert[(I + 1)] == '\uE0C9') || (convert[(I + 1)] == '\uE0CA') || (convert[(I + 1)] == '\uE039') || (convert[(I + 1)] == '\uE03A'))) {
                    if (convert[I] == '\uE063') {
                        convert[I] = '\uE20D';
                    }
                    if (convert[I] == '\uE069') {
                        convert[I] = '\uE20D';
                    }
                    if (convert[I] == '\uE064') {
                        convert[I] = '\uE073';
                    }
                    if (convert[I] == '\uE06A') {
                        convert[I] = '\uE073';
                    }
                    if (convert[(I + 1)] == '\uE00F') {
                        convert[(I + 1)] = '\uE016';
                    }
                    if (convert[(I + 1)] == '\uE01D') {
                        convert[(I + 1)] = '\uE01F';
                    }
                    if (convert[(I + 1)] == '\uE010') {
                        convert[(I + 1)] = '\uE014';
                    }
                    if (convert[(I + 1)] == '\uE01C') {
                        convert[(I + 1)] = '\uE01E';
                    }
                }
                // The follower tests read the already rewritten current glyph, so a following E02D
                // or E033 becomes E02C only when the current glyph was E063 or E069 and is now
                // E20E, while a following E030 becomes E028 for all six leading glyphs. The
                // next-glyph sets of this rule and the one above do not overlap, so a position
                // takes at most one of the two.
                if (((convert[I] == '\uE063') || (convert[I] == '\uE069') || (convert[I] == '\uE064') || (convert[I] == '\uE06A') || (convert[I] == '\uE0D6') || (convert[I] == '\uE0DC')) && ((convert[(I + 1)] == '\uE02D') || (convert[(I + 1)] == '\uE030') || (convert[(I + 1)] == '\uE033'))) {
                    if (convert[I] == '\uE063') {
                        convert[I] = '\uE20E';
                    }
                    if (convert[I] == '\uE069') {
                        convert[I] = '\uE20E';
                    }
                    if (convert[I] == '\uE064') {
                        convert[I] = '\uE074';
                    }
                    if (convert[I] == '\uE06A') {
                        convert[I] = '\uE074';
                    }
                    if (convert[I] == '\uE0D6') {
                        convert[I] = '\uE217';
                    }
                    if (convert[I] == '\uE0DC') {
                        convert[I] = '\uE21A';
                    }
                    if ((convert[(I + 1)] == '\uE02D') && (convert[I] == '\uE20E')) {
                        convert[(I + 1)] = '\uE02C';
                    }
                    if ((convert[(I + 1)] == '\uE033') && (convert[I] == '\uE20E')) {
                        convert[(I + 1)] = '\uE02C';
                    }
                    if (convert[(I + 1)] == '\uE030') {
                        convert[(I + 1)] = '\uE028';
                    }
                }
                // For E217 and E21A, including those just produced from E0D6 and E0DC by the rule
                // above, a following E02D becomes E02C, a following E023 becomes E029 and a
                // following E030 becomes E028.
                if ((convert[I] == '\uE217') || (convert[I] == '\uE21A')) {
                    if (convert[I] == '\uE063') {
                        convert[I] = '\uE20E';
                    }
                    if (convert[I] == '\uE069') {
                        convert[I] = '\uE20E';
                    }
                    if (convert[I] == '\uE064') {
                        convert[I] = '\uE074';
                    }
                    if (convert[I] == '\uE06A') {
                        convert[I] = '\uE074';
                    }
                    if ((convert[(I + 1)] == '\uE02D') && (convert[I] == '\uE21A')) {
                        convert[(I + 1)] = '\uE02C';
                    }
                    if ((convert[(I + 1)] == '\uE02D') && (convert[I] == '\uE217')) {
                        convert[(I + 1)] = '\uE02C';
                    }
                    if ((convert[(I + 1)] == '\uE023') && (convert[I] == '\uE21A')) {
                        convert[(I + 1)] = '\uE029';
                    }
                    if ((convert[(I + 1)] == '\uE023') && (convert[I] == '\uE217')) {
                        convert[(I + 1)] = '\uE029';
                    }
                    if (convert[(I + 1)] == '\uE030') {
                        convert[(I + 1)] = '\uE028';
                    }
                }

                // This rule and the two after it pick E071 or E073 by looking back: this one at
                // the glyph just before, the others up to three glyphs back. An E066, E06D or E06C
                // after any of the twelve listed codes becomes E071.
                if (((convert[I] == '\uE066') || (convert[I] == '\uE06D') || (convert[I] == '\uE06C')) && ((I - 1) >= 0) && ((convert[(I - 1)] == '\uE00F') || (convert[(I - 1)] == '\uE02D') || (convert[(I - 1)] == '\uE02C') || (convert[(I - 1)] == '\u1821') || (convert[(I - 1)] == '\u1825') || (convert[(I - 1)] == '\u1826') || (convert[(I - 1)] == '\u1822') || (convert[(I - 1)] == '\uE016') || (convert[(I - 1)] == '\uE01A') || (convert[(I - 1)] == '\uE02B') || (convert[(I - 1)] == '\uE00E') || (convert[(I - 1)] == '\uE033'))) {
                    convert[I] = '\uE071';
                }

                if ((convert[I] == '\uE064') && ((convert[(I - 1)] == '\uE01D') || (convert[(I - 1)] == '\u1822'))) {
                    if ((I - 2) == 0) {
                        convert[I] = '\uE073';
                    }
                    if ((I - 2) > 0) {
                        if ((convert[(I - 3)] == '\uE00F') || (convert[(I - 3)] == '\uE033') || (convert[(I - 3)] == '\uE02C') || (convert[(I - 3)] == '\uE029') || (convert[(I - 3)] == '\uE039') || (convert[(I - 3)] == '\uE00E') || (convert[(I - 3)] == '\uE02B') || (convert[(I - 3)] == '\uE038') || (convert[(I - 3)] == '\uE016') || (convert[(I - 3)] == '\uE01D')) {
                            convert[I] = '\uE073';
                        }
                    }
                }

                if ((convert[I] == '\uE066') || (convert[I] == '\uE06D') || (convert[I] == '\uE06C')) {
                    if (((I - 2) == 0) && (convert[(I - 1)] == '\uE01D')) {
                        convert[I] = '\uE071';
                    }
                    if (((I - 2) > 0) && ((convert[(I - 3)] == '\uE00F') || (convert[(I - 3)] == '\uE033') || (convert[(I - 3)] == '\uE02C') || (convert[(I - 3)] == '\uE029') || (convert[(I - 3)] == '\uE039') || (convert[(I - 3)] == '\uE00E') || (convert[(I - 3)] == '\uE02B') || (convert[(I - 3)] == '\uE038') || (convert[(I - 3)] == '\uE016') || (convert[(I - 3)] == '\uE01D')) && (convert[(I - 1)] == '\uE01D')) {
                        convert[I] = '\uE071';
                    }
                }

                // For example E041 followed by E064 becomes E049, while an E041 followed by E001
                // was already changed to E042 by the earlier E041 rule and is left alone.
                if (convert[I] == '\uE041') {
                    if (((I + 1) < convert.length) && ((convert[(I + 1)] == '\uE042') || (convert[(I + 1)] == '\uE064') || (convert[(I + 1)] == '\uE06A') || (convert[(I + 1)] == '\uE073'))) {
                        convert[I] = '\uE049';
                    }
                }

                // An E02D after any of the nineteen listed glyphs becomes E033.
                if (convert[I] == '\uE02D') {
                    if ((convert[(I - 1)] == '\uE03F') || (convert[(I - 1)] == '\uE079') || (convert[(I - 1)] == '\uE088') || (convert[(I - 1)] == '\uE090') || (convert[(I - 1)] == '\uE096') || (convert[(I - 1)] == '\uE09F') || (convert[(I - 1)] == '\uE0AA') || (convert[(I - 1)] == '\uE0B1') || (convert[(I - 1)] == '\uE0C2') || (convert[(I - 1)] == '\uE0B8') || (convert[(I - 1)] == '\uE0C8') || (convert[(I - 1)] == '\uE0E3') || (convert[(I - 1)] == '\uE0EA') || (convert[(I - 1)] == '\uE0F0') || (convert[(I - 1)] == '\uE0F7') || (convert[(I - 1)] == '\uE0FE') || (convert[(I - 1)] == '\uE105') || (convert[(I - 1)] == '\uE10C') || (convert[(I - 1)] == '\uE0CE')) {
                        if (convert[I] == '\uE02D') {
                            convert[I] = '\uE033';
                        }
                    }
                }

                // Stops at the first index where the next glyph equals lookupKeys or lookupValues
                // at that index; E06A becomes E064 and E0A1 becomes E0A2. While lookupKeys is
                // empty the loop body does not run.
                if (((convert[I] == '\uE06A') || (convert[I] == '\uE0A1')) && ((I + 1) < convert.length)) {
                    for (I2 = 0; I2 < lookupKeys.length; I2++) {
                        if ((convert[(I + 1)] == lookupKeys[I2]) || (convert[(I + 1)] == lookupValues[I2])) {
                            if (convert[I] == '\uE06A') {
                                convert[I] = '\uE064';
                            }
                            if (convert[I] == '\uE0A1') {
                                convert[I] = '\uE0A2';
                            }
                            break;
                        }
                    }
                }

                // Requires E06A or E064 here, the previous glyph in precedingSet and the next
                // glyph in lookupKeys, and then turns it into E073; an E06A changed to E064 by the
                // rule above still qualifies. The break leaves only the lookupKeys loop, and
                // further precedingSet matches find E073 and change nothing.
                if (((convert[I] == '\uE06A') || (convert[I] == '\uE064')) && ((I - 1) >= 0)) {
                    for (I2 = 0; I2 < precedingSet.length; I2++) {
                        if ((convert[(I - 1)] == precedingSet[I2]) && ((I + 1) < convert.length)) {
                            for (int I3 = 0; I3 < lookupKeys.length; I3++) {
                                if (convert[(I + 1)] == lookupKeys[I3]) {
                                    if (convert[I] == '\uE06A') {
                                        convert[I] = '\uE073';
                                    }
                                    if (convert[I] == '\uE064') {
                                        convert[I] = '\uE073';
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }

                // An E0B9 that follows U+202F was already turned into E0B7 when the loop stood on
                // the U+202F, so this test only meets E0B9 elsewhere.
                if ((convert[I] == '\uE0B8') && ((convert[(I + 1)] == '\uE01D') || (convert[(I + 1)] == '\uE01C'))) {
                    convert[I] = '\uE0B7';
                }
                if ((convert[I] == '\uE0B9') && ((convert[(I + 1)] == '\uE01D') || (convert[(I + 1)] == '\uE01C'))) {
                    convert[I] = '\uE0B7';
                }

                if ((convert[I] == '\uE02D') && (I - 1) > 0) {
                    if (convert[(I - 1)] == '\uE074') {
                        convert[I] = '\uE029';
                    }
                }

                // U+180B, the first free variation selector, selects a variant of the glyph before
                // it. This block and the next both act on the same selector in the same iteration,
                // and both rewrite convert[I - 1] only when the selector sits at index 2 or later;
                // at index 1 only the E000 case at the end of the next block applies.
                if (convert[I] == '\u180B') {
                    if ((I - 1) > 0) {
                        if (convert[(I - 1)] == '\uE000') {
                            convert[(I - 1)] = '\uE00A';
                        }
                        if (convert[(I - 1)] == '\uE00E') {
                            convert[(I - 1)] = '\uE00D';
                        }
                        if (convert[(I - 1)] == '\uE022') {
                            convert[(I - 1)] = '\uE034';
                        }
                        if (convert[(I - 1)] == '\uE03F') {
                            convert[(I - 1)] = '\uE040';
                        }
                    }
                }

                // The ifs test convert[I - 1] one after another, each seeing the value left by
                // those before it, so where two ifs name the same code only the first fires. The
                // else-if chains let pairs swap without being swapped back: E063 and E069 trade
                // places once, and E06B becomes E06A and stops there instead of going on to E064.
                if (convert[I] == '\u180B') {
                    if ((I - 1) > 0) {
                        if (convert[(I - 1)] == '\uE000') {
                            convert[(I - 1)] = '\uE00A';
                        }
                        if (convert[(I - 1)] == '\uE063') {
                            convert[(I - 1)] = '\uE069';
                        } else if (convert[(I - 1)] == '\uE069') {
                            convert[(I - 1)] = '\uE063';
                        } else if (convert[(I - 1)] == '\uE096') {
                            convert[(I - 1)] = '\uE0A0';
                        } else if (convert[(I - 1)] == '\uE0B8') {
                            convert[(I - 1)] = '\uE0B7';
                        } else if (convert[(I - 1)] == '\uE0D6') {
                            convert[(I - 1)] = '\uE0D4';
                        } else if (convert[(I - 1)] == '\u184D') {
                            convert[(I - 1)] = '\uE0DC';
                        } else if (convert[(I - 1)] == '\u184E') {
                            convert[(I - 1)] = '\uE073';
                        } else if (convert[(I - 1)] == '\uE069') {
                            convert[(I - 1)] = '\uE063';
                        }
                        if (convert[(I - 1)] == '\u1820') {
                            convert[(I - 1)] = '\uE266';
                        }
                        if (convert[(I - 1)] == '\u1821') {
                            convert[(I - 1)] = '\uE26B';
                        }
                        if (convert[(I - 1)] == '\u1822') {
                            convert[(I - 1)] = '\uE269';
                        }
                        if (convert[(I - 1)] == '\u1824') {
                            convert[(I - 1)] = '\uE26A';
                        }
                        if (convert[(I - 1)] == '\u1826') {
                            convert[(I - 1)] = '\uE26B';
                        }
                        if (convert[(I - 1)] == '\u1828') {
                            convert[(I - 1)] = '\uE26D';
                        }
                        if (convert[(I - 1)] == '\u182C') {
                            convert[(I - 1)] = '\uE26E';
                        }
                        if (convert[(I - 1)] == '\u182D') {
                            convert[(I - 1)] = '\uE26F';
                        }
                        if (convert[(I - 1)] == '\u1835') {
                            convert[(I - 1)] = '\uE270';
                        }
                        if (convert[(I - 1)] == '\u1847') {
                            convert[(I - 1)] = '\uE271';
                        }
                        if (convert[(I - 1)] == '\u1849') {
                            convert[(I - 1)] = '\uE272';
                        }
                        if (convert[(I - 1)] == '\u184E') {
                            convert[(I - 1)] = '\uE272';
                        }
                        if (convert[(I - 1)] == '\u1800') {
                            convert[(I - 1)] = '\uE301';
                        }
                        if (convert[(I - 1)] == '\uE001') {
                            convert[(I - 1)] = '\uE004';
                        }
                        if (convert[(I - 1)] == '\uE01D') {
                            convert[(I - 1)] = '\uE27A';
                        }
                        if (convert[(I - 1)] == '\uE023') {
                            convert[(I - 1)] = '\uE27B';
                        }
                        if (convert[(I - 1)] == '\uE024') {
                            convert[(I - 1)] = '\uE27B';
                        }
                        if (convert[(I - 1)] == '\uE02D') {
                            convert[(I - 1)] = '\uE033';
                        }
                        if (convert[(I - 1)] == '\u1826') {
                            convert[(I - 1)] = '\uE033';
                        }
                        if (convert[(I - 1)] == '\uE041') {
                            convert[(I - 1)] = '\uE042';
                        }
                        if (convert[(I - 1)] == '\uE06B') {
                            convert[(I - 1)] = '\uE06A';
                        } else if (convert[(I - 1)] == '\uE06A') {
                            convert[(I - 1)] = '\uE064';
                        } else if (convert[(I - 1)] == '\uE064') {
                            convert[(I - 1)] = '\uE06A';
                        }
                        if (convert[(I - 1)] == '\uE097') {
                            convert[(I - 1)] = '\uE09C';
                        }
                        if (convert[(I - 1)] == '\u1833') {
                            convert[(I - 1)] = '\uE0A1';
                        }
                        if (convert[(I - 1)] == '\uE0B2') {
                            convert[(I - 1)] = '\uE27E';
                        }
                        if (convert[(I - 1)] == '\uE0B9') {
                            convert[(I - 1)] = '\uE281';
                        }
                        if (convert[(I - 1)] == '\uE0D6') {
                            convert[(I - 1)] = '\uE283';
                        }
                        if (convert[(I - 1)] == '\uE116') {
                            convert[(I - 1)] = '\uE118';
                        }
                        if (convert[(I - 1)] == '\uE11F') {
                            convert[(I - 1)] = '\uE120';
                        }
                        if (convert[(I - 1)] == '\uE128') {
                            convert[(I - 1)] = '\uE129';
                        }
                        if (convert[(I - 1)] == '\uE133') {
                            convert[(I - 1)] = '\uE134';
                        }
                        if (convert[(I - 1)] == '\uE13C') {
                            convert[(I - 1)] = '\uE13D';
                        }
                        if (convert[(I - 1)] == '\uE146') {
                            convert[(I - 1)] = '\uE147';
                        }
                        if (convert[(I - 1)] == '\uE159') {
                            convert[(I - 1)] = '\uE15C';
                        }
                        if (convert[(I - 1)] == '\uE001') {
                            Log.d("", "change to E004");
                            convert[(I - 1)] = '\uE004';
                        }
                        if (convert[(I - 1)] == '\uE003') {
                            convert[(I - 1)] = '\uE004';
                        }
                        if (convert[(I - 1)] == '\uE010') {
                            convert[(I - 1)] = '\uE011';
                        }
                        if (convert[(I - 1)] == '\uE025') {
                            convert[(I - 1)] = '\uE026';
                        }
                        if (convert[(I - 1)] == '\uE030') {
                            convert[(I - 1)] = '\uE031';
                        }
                        if (convert[(I - 1)] == '\uE055') {
                            convert[(I - 1)] = '\uE056';
                        }
                        if (convert[(I - 1)] == '\uE065') {
                            convert[(I - 1)] = '\uE06C';
                        } else if (convert[(I - 1)] == '\uE06C') {
                            convert[(I - 1)] = '\uE065';
                        }
                        if (convert[(I - 1)] == '\uE06D') {
                            convert[(I - 1)] = '\uE06C';
                        }
                        if (convert[(I - 1)] == '\uE08A') {
                            convert[(I - 1)] = '\uE08B';
                        }
                        if (convert[(I - 1)] == '\uE0A3') {
                            convert[(I - 1)] = '\uE0A5';
                        }
                        if (convert[(I - 1)] == '\u1836') {
                            convert[(I - 1)] = '\uE0BA';
                        }
                        if (convert[(I - 1)] == '\uE0CA') {
                            convert[(I - 1)] = '\uE0CB';
                        }
                        if (convert[(I - 1)] == '\u1843') {
                            convert[(I - 1)] = '\uE113';
                        }
                        if (convert[(I - 1)] == '\uE003') {
                            convert[(I - 1)] = '\uE004';
                        }
                    } else if (((I - 1) == 0)) {
                        if (convert[(I - 1)] == '\uE000') {
                            convert[(I - 1)] = '\uE014';
                        }
                    }
                }

                // U+180C, the second selector, rewrites the glyph before it from index 1 on, with
                // the same in-order if tests as U+180B; for example E01D becomes E01C, E069
                // becomes E068, E06C and E06D become E071, and E06A and E064 become E073.
                if ((convert[I] == '\u180C') && (I > 0)) {
                    if (convert[(I - 1)] == '\uE03F') {
                        convert[(I - 1)] = '\uE044';
                    }
                    if (convert[(I - 1)] == '\uE069') {
                        convert[(I - 1)] = '\uE068';
                    }
                    if (convert[(I - 1)] == '\uE0B8') {
                        convert[(I - 1)] = '\uE0B7';
                    }
                    if (convert[(I - 1)] == '\u1820') {
                        convert[(I - 1)] = '\uE267';
                    }
                    if (convert[(I - 1)] == '\u1826') {
                        convert[(I - 1)] = '\uE26C';
                    }
                    if (convert[(I - 1)] == '\u1800') {
                        convert[(I - 1)] = '\uE302';
                    }
                    if (convert[(I - 1)] == '\uE001') {
                        convert[(I - 1)] = '\uE00A';
                    }
                    if (convert[(I - 1)] == '\uE01D') {
                        convert[(I - 1)] = '\uE01C';
                    }
                    if (convert[(I - 1)] == '\uE02D') {
                        convert[(I - 1)] = '\uE27C';
                    }
                    if (convert[(I - 1)] == '\u1826') {
                        convert[(I - 1)] = '\uE27C';
                    }
                    if (convert[(I - 1)] == '\uE041') {
                        convert[(I - 1)] = '\uE043';
                    }
                    if (convert[(I - 1)] == '\uE06A') {
                        convert[(I - 1)] = '\uE073';
                    }
                    if (convert[(I - 1)] == '\uE064') {
                        convert[(I - 1)] = '\uE073';
                    }
                    if (convert[(I - 1)] == '\uE07A') {
                        convert[(I - 1)] = '\uE07C';
                    }
                    if (convert[(I - 1)] == '\uE097') {
                        convert[(I - 1)] = '\uE098';
                    }
                    if (convert[(I - 1)] == '\uE0B9') {
                        convert[(I - 1)] = '\uE280';
                    }
                    if (convert[(I - 1)] == '\uE133') {
                        convert[(I - 1)] = '\uE135';
                    }
                    if (convert[(I - 1)] == '\uE0C3') {
                        convert[(I - 1)] = '\uE0C4';
                    }
                    if (convert[(I - 1)] == '\uE045') {
                        convert[(I - 1)] = '\uE047';
                    }
                    if (convert[(I - 1)] == '\uE06C') {
                        convert[(I - 1)] = '\uE071';
                    }
                    if (convert[(I - 1)] == '\uE06D') {
                        convert[(I - 1)] = '\uE071';
                    }
                    if (convert[(I - 1)] == '\uE08A') {
                        convert[(I - 1)] = '\uE08C';
                    }
                    if (convert[(I - 1)] == '\uE0A3') {
                        convert[(I - 1)] = '\uE0A5';
                    }
                    if (convert[(I - 1)] == '\u1836') {
                        convert[(I - 1)] = '\uE0BA';
                    }
                    if (convert[(I - 1)] == '\uE0CA') {
                        convert[(I - 1)] = '\uE0CB';
                    }
                    if (convert[(I - 1)] == '\u1843') {
                        convert[(I - 1)] = '\uE113';
                    }
                    if (convert[(I - 1)] == '\uE003') {
                        convert[(I - 1)] = '\uE004';
                    }
                    if (convert[(I - 1)] == '\uE06A') {
                        convert[(I - 1)] = '\uE071';
                    }
                }

                // U+180D, the third selector, changes only five codes before it: E01D, E06A, E064,
                // E0B9 and U+1800, with E06A and E064 both ending as E073.
                if ((convert[I] == '\u180D') && (I > 0)) {
                    if (convert[(I - 1)] == '\uE01D') {
                        convert[(I - 1)] = '\uE279';
                    }
                    if (convert[(I - 1)] == '\uE06A') {
                        convert[(I - 1)] = '\uE073';
                    }
                    if (convert[(I - 1)] == '\uE064') {
                        convert[(I - 1)] = '\uE073';
                    }
                    if (convert[(I - 1)] == '\uE0B9') {
                        convert[(I - 1)] = '\uE281';
                    }
                    if (convert[(I - 1)] == '\u1800') {
                        convert[(I - 1)] = '\uE303';
                    }
                }

                // Put back the original character for a glyph with no letter beside it
                if (I == 0) {
                    // 57344 to 58006 is the private-use span U+E000 to U+E296. At index 0 such a
                    // glyph goes back to input.charAt(0) when the next char is below 6150, U+1806;
                    // since this pass only runs for two or more chars, convert[1] always exists
                    // here.
                    if ((convert[I] > 57343) && (convert[I] < 58007)) {
                        if (convert.length == 1) {
                            convert[I] = input.charAt(I);
                        } else if (convert[(I + 1)] < 6150) {
                            convert[I] = input.charAt(I);
                        }
                    } else if ((convert[(I + 1)] > 6159) && (convert[(I + 1)] > 6175)) {
                        // A first char outside that span is reset to its source char when the next
                        // char is U+1820 or higher, since the two tests together amount to a value
                        // above 6175.
                        convert[I] = input.charAt(I);
                    }
                } else if ((convert[I] > 57343) && (convert[I] < 58007)
                        && ((convert[(I - 1)] < 6150) || ((convert[(I - 1)] > 6159) && (convert[(I - 1)] < 6175)))) {
                    // From index 1 on, a private-use glyph whose previous char is below U+1806 or
                    // in U+1810 to U+181E goes back to its source char when it is the last char or
                    // the next char also falls in one of those spans. For example with convert
                    // holding '-' then U+E064, index 1 is last and '-' is below U+1806, so
                    // convert[1] becomes input.charAt(1).
                    if ((convert.length - 1) == I) {
                        convert[I] = input.charAt(I);
                    } else if (convert[(I + 1)] < 6150) {
                        convert[I] = input.charAt(I);
                    } else if ((convert[(I + 1)] > 6159) && (convert[(I + 1)] < 6175)) {
                        convert[I] = input.charAt(I);
                    }
                }
            }
        }
        // Neither pass changes the length, so the returned string always has input.length() chars.
        outputBuffer = new String(convert);
        return outputBuffer;
    }

    /**
     * Maps Mongolian code points back to single Latin letters, largely reversing toLatin:
     * toLatin("ab1") gives U+1820, U+182A, U+180B, and this returns "ab1" when fsIntegerValue is
     * not 0 and "ab" when it is 0. Chars with no branch are copied unchanged.
     */
    public static String stripToDigits(String s, int fsIntegerValue) {
        int currPos = 0;

        Log.d("FS INTEGER", fsIntegerValue + "");

        String LIO = "";

        // Each char adds at most one char, so the result is never longer than s; the three
        // selectors (when fsIntegerValue is 0), the two soft signs, nirugu, U+1801 and U+200D add
        // nothing.
        for (currPos = 0; currPos < s.length(); currPos++) {
            // Every branch compares against a different code, so the order of the tests does not
            // change the result.
            if (s.charAt(currPos) == '\u1820') {
                LIO = LIO + "a";
            } else if (s.charAt(currPos) == '\u1821') {
                LIO = LIO + "e";
            } else if (s.charAt(currPos) == '\u1822') {
                LIO = LIO + "i";
            } else if (s.charAt(currPos) == '\u1823') {
                LIO = LIO + "o";
            } else if (s.charAt(currPos) == '\u1824') {
                LIO = LIO + "u";
            } else if (s.charAt(currPos) == '\u1825') {
                LIO = LIO + "O";
            } else if (s.charAt(currPos) == '\u1826') {
                LIO = LIO + "U";
            } else if (s.charAt(currPos) == '\u1828') {
                // Lowercase and uppercase Latin letters stand for different Mongolian letters
                // here, for example n for U+1828 and N for U+1829, matching toLatin.
                LIO = LIO + "n";
            } else if (s.charAt(currPos) == '\u1829') {
                LIO = LIO + "N";
            } else if (s.charAt(currPos) == '\u182A') {
                LIO = LIO + "b";
            } else if (s.charAt(currPos) == '\u182C') {
                LIO = LIO + "h";
            } else if (s.charAt(currPos) == '\u182D') {
                LIO = LIO + "g";
            } else if (s.charAt(currPos) == '\u1835') {
                LIO = LIO + "j";
            } else if (s.charAt(currPos) == '\u1836') {
                LIO = LIO + "y";
            } else if (s.charAt(currPos) == '\u1832') {
                LIO = LIO + "t";
            } else if (s.charAt(currPos) == '\u1833') {
                LIO = LIO + "d";
            } else if (s.charAt(currPos) == '\u182E') {
                LIO = LIO + "m";
            } else if (s.charAt(currPos) == '\u1834') {
                LIO = LIO + "x";
            } else if (s.charAt(currPos) == '\u1837') {
                LIO = LIO + "r";
            } else if (s.charAt(currPos) == '\u1830') {
                LIO = LIO + "s";
            } else if (s.charAt(currPos) == '\u1831') {
                LIO = LIO + "S";
            } else if (s.charAt(currPos) == '\u182F') {
                LIO = LIO + "l";
            } else if (s.charAt(currPos) == '\u1840') {
                LIO = LIO + "L";
            } else if (s.charAt(currPos) == '\u1839') {
                LIO = LIO + "f";
            } else if (s.charAt(currPos) == '\u183C') {
                LIO = LIO + "c";
            } else if (s.charAt(currPos) == '\u182B') {
                LIO = LIO + "p";
            } else if (s.charAt(currPos) == '\u1838') {
                LIO = LIO + "v";
            } else if (s.charAt(currPos) == '\u183D') {
                LIO = LIO + "w";
            } else if (s.charAt(currPos) == '\u183B') {
                LIO = LIO + "K";
            } else if (s.charAt(currPos) == '\u043A') {
                // Cyrillic small ka U+043A also yields k, the same as U+183A.
                LIO = LIO + "k";
            } else if (s.charAt(currPos) == '\u183A') {
                LIO = LIO + "k";
            } else if (s.charAt(currPos) == '\u183E') {
                // These two branches emit the Cyrillic letters Х and Ч rather than Latin ones.
                LIO = LIO + "Х";
            } else if (s.charAt(currPos) == '\u1842') {
                LIO = LIO + "Ч";
            } else if (s.charAt(currPos) == '\u1827') {
                LIO = LIO + "E";
            } else if (s.charAt(currPos) == '\u180E') { // vowel separator
                // The vowel separator becomes an apostrophe, which toLatin turns back into U+180E.
                LIO = LIO + "'";
            } else if (s.charAt(currPos) == '\u202F') { // narrow no-break space
                // U+202F becomes a hyphen; toLatin has no branch for '-', so a round trip leaves
                // the hyphen in place.
                LIO = LIO + "-";
            } else if (s.charAt(currPos) == '\u180B') {
                // The three free variation selectors become 1, 2 and 3 only when fsIntegerValue is
                // non-zero, and toLatin turns those digits back into the same selectors; with 0
                // they are dropped.
                if (fsIntegerValue != 0) {
                    LIO = LIO + "1";
                }
            } else if (s.charAt(currPos) == '\u180C') {
                if (fsIntegerValue != 0) {
                    LIO = LIO + "2";
                }
            } else if (s.charAt(currPos) == '\u180D') {
                if (fsIntegerValue != 0) {
                    LIO = LIO + "3";
                }
            } else if (s.charAt(currPos) == '\u044C') {
                // Soft signs, nirugu, U+1801 and the zero width joiner append an empty string and
                // so vanish from the result.
                LIO = LIO + "";
            } /* (ь) */
            else if (s.charAt(currPos) == '\u042C') {
                LIO = LIO + "";
            } /* (Ь) */
            else if (s.charAt(currPos) == '\u180A') {
                LIO = LIO + "";
            } /* nirugu */
            else if (s.charAt(currPos) == '\u1803') {
                // Mongolian full stop and comma become ASCII '.' and ',', which toLatin maps back
                // to U+1803 and U+1802.
                LIO = LIO + ".";
            } /* full stop */
            else if (s.charAt(currPos) == '\u1802') {
                LIO = LIO + ",";
            } /* comma */
            else if (s.charAt(currPos) == '\u1801') {
                LIO = LIO + "";
            } /* ellipsis */
            else if (s.charAt(currPos) == '\u200D') {
                LIO = LIO + "";
            } /* zero width joiner */
            else {
                // Anything else, including spaces, ASCII digits and letters without a branch such
                // as U+1841, is copied as is.
                LIO = LIO + s.charAt(currPos);
            }
        }
        return LIO;
    }

    /**
     * Tests the same character lists as toLatin, but every matched branch appends an empty string,
     * so the result keeps only characters that no branch matches. For example "ab-7" gives "-7"
     * and "1,2" gives an empty string; a null input throws NullPointerException at the first
     * length call.
     */
    public static CharSequence toLatinSequence(CharSequence input) {
        String CYR = "";
        // The branches are tried top to bottom, and the first match ends the test for that char.
        for (int I = 0; I < input.length(); I++) {
            /** a / A **/
            if ((input.charAt(I) == 'а') || (input.charAt(I) == 'А') || (input.charAt(I) == 'a') || (input.charAt(I) == 'A')) {
                CYR = CYR + "";
            }
            /** e / E **/
            else if ((input.charAt(I) == 'э') || (input.charAt(I) == 'Э') || (input.charAt(I) == 'e') || (input.charAt(I) == 'E')) {
                CYR = CYR + "";
            }
            /** i / I **/
            else if ((input.charAt(I) == 'и') || (input.charAt(I) == 'И') || (input.charAt(I) == 'i') || (input.charAt(I) == 'I')) {
                CYR = CYR + "";
            }
            /** o **/
            else if ((input.charAt(I) == 'о') || (input.charAt(I) == 'О') || (input.charAt(I) == 'o')) {
                CYR = CYR + "";
            }
            /** u **/
            else if ((input.charAt(I) == 'у') || (input.charAt(I) == 'У') || (input.charAt(I) == 'u')) {
                CYR = CYR + "";
            }
            /** O / o CYRL **/
            else if ((input.charAt(I) == 'ө') || (input.charAt(I) == 'Ө') || (input.charAt(I) == '\u0472') || (input.charAt(I)
                    == '\u0473') || (input.charAt(I) == 'O') || (input.charAt(I) == 'ö') || (input.charAt(I) == 'Ö')) {
                CYR = CYR + "";
            }
            /** U / u CYRL **/
            else if ((input.charAt(I) == 'ү') || (input.charAt(I) == 'Ү') || (input.charAt(I) == 'U') || (input.charAt(I)
                    == 'ü') || (input.charAt(I) == 'Ü')) {
                CYR = CYR + "";
            }
            /** n CYRL **/
            else if ((input.charAt(I) == 'н') || (input.charAt(I) == 'n')) {
                CYR = CYR + "";
            }
            /** N CYRL **/
            else if ((input.charAt(I) == 'Н') || (input.charAt(I) == 'ң') || (input.charAt(I) == 'Ң') || (input.charAt(I)
                    == 'N')) {
                CYR = CYR + "";
            }
            /** b CYRL **/
            else if ((input.charAt(I) == 'б') || (input.charAt(I) == 'Б') || (input.charAt(I) == 'b') || (input.charAt(I)
                    == 'B')) {
                CYR = CYR + "";
            }
            /** h CYRL **/
            else if ((input.charAt(I) == 'х') || (input.charAt(I) == 'h')) {
                CYR = CYR + "";
            }
            /** g CYRL **/
            else if ((input.charAt(I) == 'г') || (input.charAt(I) == 'Г') || (input.charAt(I) == 'g') || (input.charAt(I)
                    == 'G')) {
                CYR = CYR + "";
            }
            /** j CYRL **/
            else if ((input.charAt(I) == 'ж') || (input.charAt(I) == 'Ж') || (input.charAt(I) == 'j') || (input.charAt(I)
                    == 'J')) {
                CYR = CYR + "";
            }
            /** y CYRL **/
            else if ((input.charAt(I) == 'й') || (input.charAt(I) == 'Й') || (input.charAt(I) == 'y') || (input.charAt(I)
                    == 'Y')) {
                CYR = CYR + "";
            }
            /** t CYRL **/
            else if ((input.charAt(I) == 'т') || (input.charAt(I) == 'Т') || (input.charAt(I) == 't') || (input.charAt(I)
                    == 'T')) {
                CYR = CYR + "";
            }
            /** d CYRL **/
            else if ((input.charAt(I) == 'д') || (input.charAt(I) == 'Д') || (input.charAt(I) == 'd') || (input.charAt(I)
                    == 'D')) {
                CYR = CYR + "";
            }
            /** m CYRL **/
            else if ((input.charAt(I) == 'м') || (input.charAt(I) == 'М') || (input.charAt(I) == 'm') || (input.charAt(I)
                    == 'M')) {
                CYR = CYR + "";
            }
            /** x CYRL **/
            else if ((input.charAt(I) == 'ч') || (input.charAt(I) == 'Ч') || (input.charAt(I) == 'x') || (input.charAt(I)
                    == 'X')) {
                CYR = CYR + "";
            }
            /** r CYRL **/
            else if ((input.charAt(I) == 'р') || (input.charAt(I) == 'Р') || (input.charAt(I) == 'r') || (input.charAt(I)
                    == 'R')) {
                CYR = CYR + "";
            }
            /** s CYRL **/
            else if ((input.charAt(I) == 'с') || (input.charAt(I) == 'С') || (input.charAt(I) == 's')) {
                CYR = CYR + "";
            }
            /** S CYRL **/
            else if ((input.charAt(I) == 'ш') || (input.charAt(I) == 'Ш') || (input.charAt(I) == 'S')) {
                CYR = CYR + "";
            }
            /** l CYRL **/
            else if ((input.charAt(I) == 'л') || (input.charAt(I) == 'l')) {
                CYR = CYR + "";
            }
            /** L CYRL **/
            else if ((input.charAt(I) == 'Л') || (input.charAt(I) == 'L')) {
                CYR = CYR + "";
            }
            /** f CYRL **/
            else if ((input.charAt(I) == 'ф') || (input.charAt(I) == 'Ф') || (input.charAt(I) == 'f') || (input.charAt(I)
                    == 'F')) {
                CYR = CYR + "";
            }
            /** c CYRL **/
            else if ((input.charAt(I) == 'ц') || (input.charAt(I) == 'Ц') || (input.charAt(I) == 'c') || (input.charAt(I)
                    == 'C')) {
                CYR = CYR + "";
            }
            /** p CYRL **/
            else if ((input.charAt(I) == 'п') || (input.charAt(I) == 'П') || (input.charAt(I) == 'p') || (input.charAt(I)
                    == 'P')) {
                CYR = CYR + "";
            }
            /** v CYRL **/
            else if ((input.charAt(I) == 'в') || (input.charAt(I) == 'В') || (input.charAt(I) == 'v') || (input.charAt(I)
                    == 'V')) {
                CYR = CYR + "";
            }
            /** w CYRL **/
            else if ((input.charAt(I) == 'з') || (input.charAt(I) == 'w')) {
                CYR = CYR + "";
            }
            /** k CYRL **/
            else if ((input.charAt(I) == 'к') || (input.charAt(I) == 'k')) {
                CYR = CYR + "";
            }
            /** z CYRL **/
            else if ((input.charAt(I) == 'З') || (input.charAt(I) == 'z')) {
                CYR = CYR + "";
            }
            /** K CYRL **/
            else if ((input.charAt(I) == 'К') || (input.charAt(I) == 'K')) {
                CYR = CYR + "";
            }
            /** X CYRL **/
            else if (input.charAt(I) == 'Х') {
                CYR = CYR + "";
            }
            /** CH CYRL **/
            else if (input.charAt(I) == 'Ч') {
                CYR = CYR + "";
            }
            /** ya - 0x44F **/
            else if (input.charAt(I) == 'я') {
                CYR = CYR + "";
            }
            /** ё - 0x451 | Ё - 401 **/
            else if ((input.charAt(I) == 'ё') || (input.charAt(I) == 'Ё')) {
                CYR = CYR + "";
            }
            /** е - 0x435 **/
            else if (input.charAt(I) == 'е') {
                CYR = CYR + "";
            }
            /** Е - 0x0415 **/
            else if (input.charAt(I) == 'Е') {
                CYR = CYR + "";
            }
            /** П - 0x41F **/
            else if (input.charAt(I) == 'П') {
                CYR = CYR + "";
            }
            /** ь - 0x44C small Ь Кириллица **/
            else if (input.charAt(I) == 'ь') {
                CYR = CYR + "";
            }
            /** Ь - 0x042C big Ь Кириллица **/
            else if (input.charAt(I) == 'Ь') {
                CYR = CYR + "";
            }
            /** ю - 0x044E **/
            else if (input.charAt(I) == 'ю') {
                CYR = CYR + "";
            }
            /** Ю - 0x042E **/
            else if (input.charAt(I) == 'Ю') {
                CYR = CYR + "";
            }
            /** full stop **/
            else if (input.charAt(I) == 0x2E) {
                // ASCII '.', ',' and the apostrophe are matched by their code values and dropped
                // like the letters.
                CYR = CYR + "";
            }
            /** comma **/
            else if (input.charAt(I) == 0x2C) {
                CYR = CYR + "";
            }
            /** apostrophe **/
            else if (input.charAt(I) == 0x27) {
                CYR = CYR + "";
            }
            /** digit 1 **/
            else if (input.charAt(I) == 0x31) {
                CYR = CYR + "";
            }
            /** digit 2 **/
            else if (input.charAt(I) == 0x32) {
                CYR = CYR + "";
            }
            /** digit 3 **/
            else if (input.charAt(I) == 0x33) {
                CYR = CYR + "";
            }
            else {
                // The only branch that adds anything to the result.
                CYR = CYR + input.charAt(I);
            }
        }
        return CYR;
    }

    /**
     * Turns Latin or Cyrillic letters, ASCII '.', ',', the apostrophe and the digits 1 to 3 into
     * Mongolian code points, one input char at a time, with the first matching branch deciding.
     * Most chars give one code point; я, ё, Ё, е, Е, ю and Ю give two, U+1836 and then a vowel, so
     * the output can be longer than the input. Unmatched chars are copied, so the output can mix
     * scripts.
     */
    public static String toLatin(String input) {
        int I = 0;
        String CYR = "";
        // Cyrillic and Latin letters share branches and case usually does not matter, but some
        // Latin case pairs split: 'n' gives U+1828 while 'N' gives U+1829, and s, l, o, u and k
        // differ by case likewise. Some capitals, such as H, W and Z, match no branch and are
        // copied unchanged.
        for (I = 0; I < input.length(); I++) {

            /** a / A **/
            if ((input.charAt(I) == 'а') || (input.charAt(I) == 'А') || (input.charAt(I) == 'a') || (input.charAt(I) == 'A')) {
                CYR = CYR + "\u1820";
            }
            /** e / E **/
            else if ((input.charAt(I) == 'э') || (input.charAt(I) == 'Э') || (input.charAt(I) == 'e') || (input.charAt(I) == 'E')) {
                CYR = CYR + "\u1821";
            }
            /** i / I **/
            else if ((input.charAt(I) == 'и') || (input.charAt(I) == 'И') || (input.charAt(I) == 'i') || (input.charAt(I) == 'I')) {
                CYR = CYR + "\u1822";
            }
            /** o **/
            else if ((input.charAt(I) == 'о') || (input.charAt(I) == 'О') || (input.charAt(I) == 'o')) {
                CYR = CYR + "\u1823";
            }
            /** u **/
            else if ((input.charAt(I) == 'у') || (input.charAt(I) == 'У') || (input.charAt(I) == 'u')) {
                CYR = CYR + "\u1824";
            }
            /** O / o CYRL **/
            else if ((input.charAt(I) == 'ө') || (input.charAt(I) == 'Ө') || (input.charAt(I) == '\u0472') || (input.charAt(I) == '\u0473') || (input.charAt(I) == 'O') || (input.charAt(I) == 'ö') || (input.charAt(I) == 'Ö')) {
                // Besides ө and ö, the Cyrillic fita pair U+0472 and U+0473 and Latin capital O
                // all give U+1825, whereas lowercase o gave U+1823 above.
                CYR = CYR + "\u1825";
            }
            /** U / u CYRL **/
            else if ((input.charAt(I) == 'ү') || (input.charAt(I) == 'Ү') || (input.charAt(I) == 'U') || (input.charAt(I) == 'ü') || (input.charAt(I) == 'Ü')) {
                // Capital U gives U+1826, while lowercase u gave U+1824 above.
                CYR = CYR + "\u1826";
            }
            /** n CYRL **/
            else if ((input.charAt(I) == 'н') || (input.charAt(I) == 'n')) {
                CYR = CYR + "\u1828";
            }
            /** N CYRL **/
            else if ((input.charAt(I) == 'Н') || (input.charAt(I) == 'ң') || (input.charAt(I) == 'Ң') || (input.charAt(I) == 'N')) {
                CYR = CYR + "\u1829";
            }
            /** b CYRL **/
            else if ((input.charAt(I) == 'б') || (input.charAt(I) == 'Б') || (input.charAt(I) == 'b') || (input.charAt(I) == 'B')) {
                CYR = CYR + "\u182A";
            }
            /** h CYRL **/
            else if ((input.charAt(I) == 'х') || (input.charAt(I) == 'h')) {
                CYR = CYR + "\u182C";
            }
            /** g CYRL **/
            else if ((input.charAt(I) == 'г') || (input.charAt(I) == 'Г') || (input.charAt(I) == 'g') || (input.charAt(I) == 'G')) {
                CYR = CYR + "\u182D";
            }
            /** j CYRL **/
            else if ((input.charAt(I) == 'ж') || (input.charAt(I) == 'Ж') || (input.charAt(I) == 'j') || (input.charAt(I) == 'J')) {
                CYR = CYR + "\u1835";
            }
            /** y CYRL **/
            else if ((input.charAt(I) == 'й') || (input.charAt(I) == 'Й') || (input.charAt(I) == 'y') || (input.charAt(I) == 'Y')) {
                CYR = CYR + "\u1836";
            }
            /** t CYRL **/
            else if ((input.charAt(I) == 'т') || (input.charAt(I) == 'Т') || (input.charAt(I) == 't') || (input.charAt(I) == 'T')) {
                CYR = CYR + "\u1832";
            }
            /** d CYRL **/
            else if ((input.charAt(I) == 'д') || (input.charAt(I) == 'Д') || (input.charAt(I) == 'd') || (input.charAt(I) == 'D')) {
                CYR = CYR + "\u1833";
            }
            /** m CYRL **/
            else if ((input.charAt(I) == 'м') || (input.charAt(I) == 'М') || (input.charAt(I) == 'm') || (input.charAt(I) == 'M')) {
                CYR = CYR + "\u182E";
            }
            /** x CYRL **/
            else if ((input.charAt(I) == 'ч') || (input.charAt(I) == 'Ч') || (input.charAt(I) == 'x') || (input.charAt(I) == 'X')) {
                CYR = CYR + "\u1834";
            }
            /** r CYRL **/
            else if ((input.charAt(I) == 'р') || (input.charAt(I) == 'Р') || (input.charAt(I) == 'r') || (input.charAt(I) == 'R')) {
                CYR = CYR + "\u1837";
            }
            /** s CYRL **/
            else if ((input.charAt(I) == 'с') || (input.charAt(I) == 'С') || (input.charAt(I) == 's')) {
                CYR = CYR + "\u1830";
            }
            /** S CYRL **/
            else if ((input.charAt(I) == 'ш') || (input.charAt(I) == 'Ш') || (input.charAt(I) == 'S')) {
                CYR = CYR + "\u1831";
            }
            /** l CYRL **/
            else if ((input.charAt(I) == 'л') || (input.charAt(I) == 'l')) {
                CYR = CYR + "\u182F";
            }
            /** L CYRL **/
            else if ((input.charAt(I) == 'Л') || (input.charAt(I) == 'L')) {
                CYR = CYR + "\u1840";
            }
            /** f CYRL **/
            else if ((input.charAt(I) == 'ф') || (input.charAt(I) == 'Ф') || (input.charAt(I) == 'f') || (input.charAt(I) == 'F')) {
                CYR = CYR + "\u1839";
            }
            /** c CYRL **/
            else if ((input.charAt(I) == 'ц') || (input.charAt(I) == 'Ц') || (input.charAt(I) == 'c') || (input.charAt(I) == 'C')) {
                CYR = CYR + "\u183C";
            }
            /** p CYRL **/
            else if ((input.charAt(I) == 'п') || (input.charAt(I) == 'П') || (input.charAt(I) == 'p') || (input.charAt(I) == 'P')) {
                CYR = CYR + "\u182B";
            }
            /** v CYRL **/
            else if ((input.charAt(I) == 'в') || (input.charAt(I) == 'В') || (input.charAt(I) == 'v') || (input.charAt(I) == 'V')) {
                CYR = CYR + "\u1838";
            }
            /** w CYRL **/
            else if ((input.charAt(I) == 'з') || (input.charAt(I) == 'w')) {
                CYR = CYR + "\u183D";
            }
            /** k CYRL **/
            else if ((input.charAt(I) == 'к') || (input.charAt(I) == 'k')) {
                CYR = CYR + "\u183A";
            }
            /** z CYRL **/
            else if ((input.charAt(I) == 'З') || (input.charAt(I) == 'z')) {
                CYR = CYR + "\u1841";
            }
            /** K CYRL **/
            else if ((input.charAt(I) == 'К') || (input.charAt(I) == 'K')) {
                CYR = CYR + "\u183B";
            }
            /** X CYRL **/
            else if (input.charAt(I) == 'Х') {
                CYR = CYR + "\u183E";
            }
            /** CH CYRL **/
            else if (input.charAt(I) == 'Ч') {
                CYR = CYR + "\u1842";
            }
            /** ya - 0x44F **/
            else if (input.charAt(I) == 'я') {
                // Iotated Cyrillic vowels expand to U+1836 followed by a vowel letter, two chars
                // for one; for example "я" becomes U+1836 U+1820.
                CYR = CYR + "\u1836\u1820";
            }
            /** ё - 0x451 | Ё - 401 **/
            else if ((input.charAt(I) == 'ё') || (input.charAt(I) == 'Ё')) {
                CYR = CYR + "\u1836\u1823";
            }
            /** е - 0x435 **/
            else if (input.charAt(I) == 'е') {
                CYR = CYR + "\u1836\u1821";
            }
            /** Е - 0x0415 **/
            else if (input.charAt(I) == 'Е') {
                CYR = CYR + "\u1836\u1821";
            }
            /** П - 0x41F **/
            else if (input.charAt(I) == 'П') {
                CYR = CYR + "\u182B";
            }
            /** ь - 0x44C small Ь Кириллица **/
            else if (input.charAt(I) == 'ь') {
                // Both soft signs become U+1822, the same letter produced for i; stripToDigits,
                // given the Cyrillic sign itself, drops it instead.
                CYR = CYR + "\u1822";
            }
            /** Ь - 0x042C big Ь Кириллица **/
            else if (input.charAt(I) == 'Ь') {
                CYR = CYR + "\u1822";
            }
            /** ю - 0x044E **/
            else if (input.charAt(I) == 'ю') {
                CYR = CYR + "\u1836\u1826";
            }
            /** Ю - 0x042E **/
            else if (input.charAt(I) == 'Ю') {
                CYR = CYR + "\u1836\u1824";
            }
            /** full stop **/
            else if (input.charAt(I) == 0x2E) {
                // Full stop and comma become U+1803 and U+1802, which stripToDigits maps back to
                // '.' and ','.
                CYR = CYR + "\u1803";
            }
            /** comma **/
            else if (input.charAt(I) == 0x2C) {
                CYR = CYR + "\u1802";
            }
            /** apostrophe **/
            else if (input.charAt(I) == 0x27) {
                // An apostrophe becomes the vowel separator U+180E, around which
                // convertMongolian's second pass changes the neighbouring glyphs.
                CYR = CYR + "\u180E";
            }
            /** digit 1 **/
            else if (input.charAt(I) == 0x31) {
                // The digits 1, 2 and 3 become the selectors U+180B, U+180C and U+180D, so typing
                // a letter and then a digit asks convertMongolian for a variant of that letter;
                // for example "a1" gives U+1820 U+180B.
                CYR = CYR + "\u180B";
            }
            /** digit 2 **/
            else if (input.charAt(I) == 0x32) {
                CYR = CYR + "\u180C";
            }
            /** digit 3 **/
            else if (input.charAt(I) == 0x33) {
                CYR = CYR + "\u180D";
            }
            else {
                // Unmatched chars, such as spaces and the digits 0 and 4 to 9, are copied
                // unchanged.
                CYR = CYR + input.charAt(I);
            }
        }
        return CYR;
    }
}
