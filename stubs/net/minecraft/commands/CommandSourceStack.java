// Stand-in for Minecraft's command source: hands each message to whoever typed the command.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public record CommandSourceStack(Consumer<Component> chat) {
    /**
     * broadcastToAdmins is ignored, unlike Minecraft.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        chat.accept(message.get());
    }
}
