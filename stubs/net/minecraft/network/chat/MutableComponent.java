// Stand-in for Minecraft's chat text: a literal or a translation from the language table, then what is appended.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    // The chat here has no colours
    public MutableComponent withStyle(ChatFormatting style) {
        return this;
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public String getString() {
        // Fills arguments with Java's String.format; Minecraft parses the placeholders itself and
        // accepts only %s forms.
        String result = args == null ? text : String.format(Language.getOrDefault(text),
            Stream.of(args).map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
        for (Component sibling : siblings)
            result += sibling.getString();
        return result;
    }

    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, args);
        copy.siblings.addAll(siblings);
        return copy;
    }
}
