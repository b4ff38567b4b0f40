/*
 * Holds one immutable language choice exactly as given, with no validation.
 */
package app.model;

/**
 * One entry of the language list (AppUtil.languages): flag icon, display name and the language
 * code stored under "LangStringAbr".
 */
public final class Language {
    public final int iconRes;
    public final String name;
    /**
     * The stored value is abbr, not name, so changing the display name leaves saved choices
     * intact.
     */
    public final String abbr;

    public Language(int iconRes, String name, String abbr) {
        this.iconRes = iconRes;
        this.name = name;
        this.abbr = abbr;
    }
}
