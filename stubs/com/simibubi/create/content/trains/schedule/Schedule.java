// Stand-in for Create's train schedule.
package com.simibubi.create.content.trains.schedule;

import java.util.List;

public class Schedule {
    public final List<ScheduleEntry> entries;

    public Schedule(ScheduleEntry... entries) {
        // A fixed list here; Create's schedule keeps a changeable list.
        this.entries = List.of(entries);
    }
}
