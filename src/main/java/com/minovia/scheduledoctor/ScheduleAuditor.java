/*
 * Builds the chat report for the audit command. Every train in Create's railway manager is
 * diagnosed, the diagnoses are sorted and summarised, and at most ten problem trains are listed
 * with at most three issues each. diagnose collects ScheduleIssue records in schedule order, and
 * deduplicate drops repeated key and detail pairs. issueList and trainName then turn the results
 * into styled chat components. help and audit both reply through the command source's sendSuccess,
 * and the auditor keeps no state between calls.
 */
package com.minovia.scheduledoctor;

import com.simibubi.create.Create;
import com.simibubi.create.content.trains.entity.Train;
import com.simibubi.create.content.trains.graph.EdgePointType;
import com.simibubi.create.content.trains.schedule.Schedule;
import com.simibubi.create.content.trains.schedule.ScheduleEntry;
import com.simibubi.create.content.trains.schedule.destination.DestinationInstruction;
import com.simibubi.create.content.trains.station.GlobalStation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

final class ScheduleAuditor {
    /**
     * Caps how many problem trains audit lists; any trains beyond the cap are counted in one
     * trailing line instead.
     */
    private static final int MAX_REPORT_LINES = 10;
    /**
     * Caps the issues printed per train; a train with 5 issues shows 3, followed by an
     * additional-count of 2.
     */
    private static final int MAX_ISSUES_PER_LINE = 3;

    int help(CommandSourceStack source) {
        source.sendSuccess(() -> prefixed(Component.translatable("command.scheduledoctor.help")), false);
        return 1;
    }

    int audit(CommandSourceStack source) {
        // Sorts by issue count, highest first, then alphabetically by display name text, so the
        // trains with the most issues lead the list.
        List<TrainDiagnosis> diagnoses = Create.RAILWAYS.trains.values().stream()
            .map(this::diagnose)
            .sorted(Comparator
                .comparingInt((TrainDiagnosis diagnosis) -> diagnosis.issues().size())
                .reversed()
                .thenComparing(diagnosis -> diagnosis.name().getString()))
            .toList();

        // Counts every train with a schedule object, including empty schedules, because diagnose
        // marks those as having a schedule.
        long scheduled = diagnoses.stream().filter(TrainDiagnosis::hasSchedule).count();
        long clean = diagnoses.stream().filter(diagnosis -> diagnosis.issues().isEmpty()).count();
        // Total of all issues after each train's own deduplication; it feeds both the summary
        // colour and the command result.
        int warnings = diagnoses.stream().mapToInt(diagnosis -> diagnosis.issues().size()).sum();

        source.sendSuccess(() -> prefixed(Component.translatable("report.scheduledoctor.header", diagnoses.size())), false);
        source.sendSuccess(() -> Component.translatable(
            "report.scheduledoctor.summary",
            scheduled,
            Component.literal(Long.toString(clean)).withStyle(ChatFormatting.GREEN),
            Component.literal(Integer.toString(warnings)).withStyle(warnings == 0 ? ChatFormatting.GREEN : ChatFormatting.YELLOW)
        ).withStyle(ChatFormatting.GRAY), false);

        List<TrainDiagnosis> problems = diagnoses.stream()
            .filter(diagnosis -> !diagnosis.issues().isEmpty())
            .toList();
        int shown = Math.min(MAX_REPORT_LINES, problems.size());
        for (int index = 0; index < shown; index++) {
            TrainDiagnosis diagnosis = problems.get(index);
            source.sendSuccess(
                () -> Component.translatable("report.scheduledoctor.entry", diagnosis.name(), issueList(diagnosis.issues()))
                    .withStyle(ChatFormatting.GRAY),
                false
            );
        }

        // With no problems, the all-clear line replaces the list; otherwise the hidden-count line
        // appears only when trains were cut off, e.g. 14 problem trains show 10 and report 4
        // hidden.
        if (problems.isEmpty()) {
            source.sendSuccess(() -> Component.translatable("report.scheduledoctor.all_clear").withStyle(ChatFormatting.GREEN), false);
        } else if (problems.size() > shown) {
            int hidden = problems.size() - shown;
            source.sendSuccess(
                () -> Component.translatable("report.scheduledoctor.more", hidden).withStyle(ChatFormatting.DARK_GRAY),
                false
            );
        }

        // The command result is the warning total but never below 1, so a clean audit still
        // returns 1.
        return Math.max(warnings, 1);
    }

    /**
     * Checks run in a fixed order, and a missing or empty schedule returns early, so those trains
     * skip all entry-level checks.
     */
    private TrainDiagnosis diagnose(Train train) {
        List<ScheduleIssue> issues = new ArrayList<>();
        Schedule schedule = train.runtime.getSchedule();

        if (!train.hasForwardConductor() && !train.hasBackwardConductor())
            issues.add(new ScheduleIssue("issue.scheduledoctor.no_conductor", null));

        if (schedule == null) {
            issues.add(new ScheduleIssue("issue.scheduledoctor.no_schedule", null));
            return new TrainDiagnosis(trainName(train), false, issues);
        }

        if (schedule.entries.isEmpty()) {
            issues.add(new ScheduleIssue("issue.scheduledoctor.empty_schedule", null));
            return new TrainDiagnosis(trainName(train), true, issues);
        }

        // Flags a runtime position outside the entry list, e.g. currentEntry 3 in a schedule of
        // three entries.
        if (train.runtime.currentEntry < 0 || train.runtime.currentEntry >= schedule.entries.size())
            issues.add(new ScheduleIssue("issue.scheduledoctor.invalid_progress", null));

        // Names of the stations on the train's graph; with no graph the set stays empty, so every
        // non-empty destination is reported as missing.
        Set<String> stationNames = new HashSet<>();
        if (train.graph != null)
            for (GlobalStation station : train.graph.getPoints(EdgePointType.STATION))
                stationNames.add(station.name);

        boolean hasDestination = false;
        // Holds the trimmed filter of the entry just before, if that entry was a destination; any
        // other instruction resets it to null, so only back-to-back repeats count as duplicates.
        String previousDestination = null;
        for (ScheduleEntry entry : schedule.entries) {
            if (entry.instruction.supportsConditions() && entry.conditions.isEmpty())
                issues.add(new ScheduleIssue("issue.scheduledoctor.no_wait_condition", null));

            if (entry.instruction instanceof DestinationInstruction destination) {
                hasDestination = true;
                String filter = destination.getFilter().trim();
                if (filter.isEmpty()) {
                    issues.add(new ScheduleIssue("issue.scheduledoctor.empty_destination", null));
                    previousDestination = filter;
                    continue;
                }

                if (filter.equals(previousDestination))
                    issues.add(new ScheduleIssue("issue.scheduledoctor.duplicate_destination", filter));
                previousDestination = filter;

                String regex = destination.getFilterForRegex();
                // String.matches needs the regex form of the filter to match a whole station name,
                // not just part of one.
                boolean matched = stationNames.stream().anyMatch(name -> name.matches(regex));
                if (!matched)
                    issues.add(new ScheduleIssue("issue.scheduledoctor.missing_station", filter));
            } else {
                previousDestination = null;
            }
        }

        if (!hasDestination)
            issues.add(new ScheduleIssue("issue.scheduledoctor.no_destination", null));

        // Only this path deduplicates; each early return holds at most two issues, and they
        // differ.
        return new TrainDiagnosis(trainName(train), true, deduplicate(issues));
    }

    /**
     * Keeps the first occurrence of each key and detail pair in its original order, so three
     * entries lacking wait conditions give one issue.
     */
    private static List<ScheduleIssue> deduplicate(List<ScheduleIssue> issues) {
        Set<String> seen = new HashSet<>();
        List<ScheduleIssue> unique = new ArrayList<>();
        for (ScheduleIssue issue : issues) {
            // Key and detail joined by a NUL separator so distinct pairs cannot collide
            String key = issue.translationKey() + '\0' + issue.detail();
            if (seen.add(key))
                unique.add(issue);
        }
        return unique;
    }

    private static Component issueList(List<ScheduleIssue> issues) {
        MutableComponent result = Component.empty();
        int shown = Math.min(MAX_ISSUES_PER_LINE, issues.size());
        for (int index = 0; index < shown; index++) {
            if (index > 0)
                result.append(Component.literal(", ").withStyle(ChatFormatting.DARK_GRAY));
            result.append(issues.get(index).component());
        }
        if (issues.size() > shown)
            result.append(Component.translatable("issue.scheduledoctor.additional", issues.size() - shown)
                .withStyle(ChatFormatting.DARK_GRAY));
        return result;
    }

    private static Component trainName(Train train) {
        if (train.name != null)
            return train.name.copy().withStyle(ChatFormatting.AQUA);

        // Unnamed trains fall back to the first eight characters of the id's string form, or to
        // "unknown" when there is no id.
        String shortId = train.id == null ? "unknown" : train.id.toString().substring(0, 8);
        return Component.literal(shortId).withStyle(ChatFormatting.AQUA);
    }

    private static MutableComponent prefixed(Component message) {
        return Component.literal("[Schedule Doctor] ").withStyle(ChatFormatting.GREEN)
            .append(message.copy().withStyle(ChatFormatting.WHITE));
    }

    /**
     * hasSchedule is false only when the train has no schedule object at all.
     */
    private record TrainDiagnosis(Component name, boolean hasSchedule, List<ScheduleIssue> issues) {}

    private record ScheduleIssue(String translationKey, String detail) {
        Component component() {
            // The detail, such as a destination filter, is passed as a translation argument only
            // when it is present.
            return (detail == null ? Component.translatable(translationKey) : Component.translatable(translationKey, detail))
                .withStyle(ChatFormatting.YELLOW);
        }
    }
}
