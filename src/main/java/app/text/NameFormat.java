package app.text;

/**
 * Builds resource names such as "c0".."c3".
 */
public final class NameFormat {
    public static String join(String prefix, int number) {
        return prefix + number;
    }
}
