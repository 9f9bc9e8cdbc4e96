// Stand-in for Minecraft 1.16.5 (see README): a plain replacement written from the mod's calls.
package net.minecraft.util.text;

import java.util.IllegalFormatException;
import java.util.Locale;

/** Reads as its key's line in the lang files, filled with the arguments (%s, %1$s). */
public class TranslationTextComponent implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        String pattern = LanguageMap.getInstance().translate(key);
        Object[] text = new Object[args.length];
        for (int i = 0; i < args.length; i++)
            text[i] = args[i] instanceof ITextComponent ? ((ITextComponent) args[i]).getString() : String.valueOf(args[i]);
        try {
            return String.format(Locale.ROOT, pattern, text);
        } catch (IllegalFormatException e) {
            return pattern;
        }
    }

    @Override
    public String toString() { return getString(); }
}
