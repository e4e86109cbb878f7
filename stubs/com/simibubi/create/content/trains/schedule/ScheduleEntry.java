// Stand-in for Create's schedule entry: an instruction and the conditions to wait for after it.
package com.simibubi.create.content.trains.schedule;

import java.util.List;

public class ScheduleEntry {
    public final Instruction instruction;
    public final List<String> conditions;

    public ScheduleEntry(Instruction instruction, String... conditions) {
        this.instruction = instruction;
        this.conditions = List.of(conditions);
    }

    // Any instruction but travel, such as renaming the train
    public static class Instruction {
        public boolean supportsConditions() {
            return false;
        }
    }
}
