/*
 * Registers two command roots with the same tree: the bare root shows help and its audit child
 * runs the audit, both delegating to the shared auditor.
 */
package com.minovia.scheduledoctor;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

final class ScheduleDoctorCommands {
    private ScheduleDoctorCommands() {}

    static void register(CommandDispatcher<CommandSourceStack> dispatcher, ScheduleAuditor auditor) {
        dispatcher.register(root("scheduledoctor", auditor));
        dispatcher.register(root("scheduleaudit", auditor));
    }

    /**
     * Both aliases come from this one builder, so /scheduledoctor audit and /scheduleaudit audit
     * stay identical.
     */
    private static LiteralArgumentBuilder<CommandSourceStack> root(String name, ScheduleAuditor auditor) {
        return Commands.literal(name)
            .executes(context -> auditor.help(context.getSource()))
            .then(Commands.literal("audit")
                .executes(context -> auditor.audit(context.getSource())));
    }
}
