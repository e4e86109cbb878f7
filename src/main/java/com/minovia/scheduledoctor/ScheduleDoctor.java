/*
 * Mod entry point that creates one shared ScheduleAuditor and, through a NeoForge event bus
 * listener, hands it to command registration each time commands are registered.
 */
package com.minovia.scheduledoctor;

import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@Mod(ScheduleDoctor.MOD_ID)
public final class ScheduleDoctor {
    public static final String MOD_ID = "scheduledoctor";

    private final ScheduleAuditor auditor = new ScheduleAuditor();

    public ScheduleDoctor() {
        NeoForge.EVENT_BUS.addListener(this::registerCommands);
    }

    private void registerCommands(RegisterCommandsEvent event) {
        ScheduleDoctorCommands.register(event.getDispatcher(), auditor);
    }
}
