/*
 * Names an ArrayList of Language entries and adds no members of its own.
 */
package app.network;

import java.util.ArrayList;

import app.model.Language;

public final class LanguageList extends ArrayList<Language> {
}
