// Stand-in for Minecraft's server: lays trains, loads the mod, runs typed commands and prints the chat.
package net.minecraft.server;

import com.minovia.scheduledoctor.ScheduleDoctor;
import com.mojang.brigadier.CommandDispatcher;
import com.simibubi.create.Create;
import com.simibubi.create.content.trains.entity.Train;
import com.simibubi.create.content.trains.schedule.Schedule;
import com.simibubi.create.content.trains.schedule.ScheduleEntry;
import com.simibubi.create.content.trains.schedule.destination.DestinationInstruction;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public final class Main {
    private static final CommandDispatcher<CommandSourceStack> COMMANDS = new CommandDispatcher<>();
    private static final Train.TrackGraph GRAPH = new Train.TrackGraph("Harbor East", "Mill");

    /**
     * Minecraft's main starts a real server; this one lays three sample trains, loads the mod and
     * prints each command's chat.
     */
    public static void main(String[] args) {
        lay("Express", stop("Harbor*", "delay"), stop("Mill", "cargo"));
        lay("Freight", stop("Quarry", "delay"), stop("Mill"), stop("Mill", "delay"));
        lay("Shuttle").runtime.schedule = null;
        start();
        for (String command : args)
            run(command).forEach(System.out::println);
    }

    public static void start() {
        Language.load(Main.class.getResourceAsStream("/assets/" + ScheduleDoctor.MOD_ID + "/lang/en_us.json"));
        new ScheduleDoctor();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(COMMANDS));
    }

    /**
     * Minecraft's Main has no such helper: this runs a command on the stub dispatcher and gathers
     * the chat it sends.
     */
    public static List<String> run(String command) {
        List<String> chat = new ArrayList<>();
        COMMANDS.execute(command, new CommandSourceStack(message -> chat.add(message.getString())));
        return chat;
    }

    // A train with a conductor on the server's track graph
    public static Train lay(String name, ScheduleEntry... entries) {
        Train train = new Train();
        train.name = name == null ? null : Component.literal(name);
        train.graph = GRAPH;
        train.forwardConductor = true;
        train.runtime.schedule = new Schedule(entries);
        Create.RAILWAYS.trains.put(train.id, train);
        return train;
    }

    public static ScheduleEntry stop(String filter, String... conditions) {
        return new ScheduleEntry(new DestinationInstruction(filter), conditions);
    }
}
