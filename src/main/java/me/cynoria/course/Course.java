/*
 * Holds a course as a list of gates. Each added block location joins a nearby gate of the same
 * type or starts a new gate, and start and finish gates are counted along the way. The course is
 * also its own iterator, so all iterations share one position, and a new for-each loop rewinds any
 * loop already running.
 */
package me.cynoria.course;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import me.cynoria.errorHandling.MultipleStartingLineException;

import org.bukkit.Location;

public class Course implements Iterable<Gate>, Iterator<Gate> {
    private ArrayList<Gate> gates;
    private int currentGate = 0;
    public boolean hasStart = false;
    public boolean hasFinish = false;
    /**
     * Number of finish gates; a run must pass every other gate before it can finish.
     */
    public int numberFinish = 0;

    public Course() {
        gates = new ArrayList<>();
    }

    public void addLocation(Location l, GateType t) throws MultipleStartingLineException{
        boolean gateFound = false;
        for (Gate gate : gates) {
            // There is no break, so a location near gates of its type in several places joins each
            // of them.
            if (gate.tryAddingLocation(l, t)) {
                gateFound = true;
            }
        }
        if (!gateFound) {
            gates.add(new Gate(l, t));
            // The second start gate is already in the list when the exception is thrown.
            if (t == GateType.START && hasStart) {
                throw new MultipleStartingLineException();
            } else if (t == GateType.START)
            {
                hasStart = true;
            } else if (t == GateType.FINISH)
            {
                hasFinish = true;
                numberFinish++;
            }
        }
    }

    // The course is its own iterator; starting a new iteration resets the position
    public Iterator<Gate> iterator() {
        currentGate = 0;
        return this;
    }

    public boolean hasNext() {
        return currentGate < gates.size();
    }

    public Gate next() {
        if (currentGate < gates.size()) {
            currentGate++;
            return gates.get(currentGate - 1);
        } else {
            throw new NoSuchElementException();
        }
    }

    /**
     * Removes the gate last returned by next(); the iteration goes on with the one that followed it.
     */
    public void remove() {
        gates.remove(--currentGate);
    }

    public void clear() {
        gates.clear();
        hasStart = false;
        hasFinish = false;
        numberFinish = 0;
    }

    public int size()
    {
        return gates.size();
    }
}
