/*
 * Keeps one pass flag per course gate, in course order, and marks, queries and clears them by
 * gate. Gate does not override equals, so lookups match only the same Gate object.
 */
package me.cynoria.course;

import java.util.ArrayList;

public class Checkpoints
{
    private ArrayList<Checkpoint> checkpoints = new ArrayList<>();

    public Checkpoints(Course course)
    {
        // Iterating the course rewinds its single shared position, so this must not run inside
        // another iteration of it.
        for(Gate g: course)
        {
            checkpoints.add(new Checkpoint(g));
        }
    }

    public ArrayList<Checkpoint> getCheckpoints()
    {
        return checkpoints;
    }

    public boolean isPassed(Gate g)
    {
        for (Checkpoint cp : checkpoints)
        {
            if (cp.getGate().equals(g))
            {
                return cp.isPassed();
            }
        }
        return false;
    }

    public void resetAll()
    {
        for (Checkpoint cp : checkpoints)
        {
            cp.reset();
        }
    }

    public void passGate(Gate g)
    {
        for (Checkpoint cp : checkpoints)
        {
            if (cp.getGate().equals(g))
            {
                cp.passes();
                break;
            }
        }
    }
}
