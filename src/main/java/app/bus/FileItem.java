/*
 * Describes one list row with a title, subtitle and nesting level, plus one of three payloads
 * chosen by the constructor: a checked flag, a count, or a note. Only the note constructor marks
 * the row selectable, and it sets count to the fixed value 100. The other two constructors leave
 * selectable false; the flag constructor leaves count at 0. All fields are public, so getters and
 * direct writes see the same state.
 */
package app.bus;

public class FileItem {

    public String title;
    public String note;
    public int count;
    public boolean selectable;
    public String subtitle;
    public int level;
    /**
     * Starts false; only the first constructor overrides it, so count and note rows are never
     * checked.
     */
    public boolean checked = false;

    public String getNote() {
        return note;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public FileItem(String title, boolean checked, String subtitle, int level) {
        this.title = title;
        this.checked = checked;

        this.subtitle = subtitle;
        this.level = level;
    }
    public FileItem(String title, int count, String subtitle, int level) {
        this.title = title;
        this.count = count;
        this.subtitle = subtitle;
        this.level = level;
    }
    public FileItem(String title, String note, String subtitle, int level) {
        this.title = title;
        this.note=note;
        this.count = 100;
        this.selectable = true;
        this.subtitle = subtitle;
        this.level = level;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getLevel() {
        return level;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public boolean isChecked() {
        return checked;
    }


}
