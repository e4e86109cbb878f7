// Stand-in for Create's instruction to travel to a station that matches a filter.
package com.simibubi.create.content.trains.schedule.destination;

import com.simibubi.create.content.trains.schedule.ScheduleEntry;

import java.util.regex.Pattern;
import java.util.stream.Stream;

public class DestinationInstruction extends ScheduleEntry.Instruction {
    private final String filter;

    public DestinationInstruction(String filter) {
        this.filter = filter;
    }

    public boolean supportsConditions() {
        return true;
    }

    public String getFilter() {
        return filter;
    }

    // '*' stands for any run of characters
    public String getFilterForRegex() {
        return String.join(".*", Stream.of(filter.split("\\*", -1)).map(Pattern::quote).toList());
    }
}
