/*
 * Tracks one player's progress through a course. passStart begins the run and the timer, passGate
 * counts each other gate once, and passFinish ends the run when enough gates have been counted.
 * Split and final times are reported in seconds, and the best time is kept across runs, since
 * resetRun leaves it intact.
 */
package me.cynoria.playerUtilities;

import me.cynoria.ColorParser;
import me.cynoria.course.Checkpoints;
import me.cynoria.course.Course;
import me.cynoria.course.Gate;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class PlayerRunData
{
    /**
     * Start time in epoch milliseconds once a run begins; elapsed time is now minus this.
     */
    private double timer;
    /**
     * A negative value means no run has been finished yet.
     */
    private double bestTime = -1;
    private boolean inRun;
    private boolean isFinished;
    private int passedGateNumber;
    private Checkpoints checkpoints;

    public PlayerRunData() {}

    public PlayerRunData(Course gates)
    {
        this();
        checkpoints = new Checkpoints(gates);
    }


    public void resetRun()
    {
        isFinished = false;
        inRun = false;
        timer = 0;
        checkpoints.resetAll();
        passedGateNumber = 0;
    }

    private void newTime(Player p) {
        double time = System.currentTimeMillis() - timer;
        if (time < bestTime || bestTime < 0) {
            bestTime = time;
            p.sendMessage(ColorParser.parse("<[b]>Ended in <[g]>" + time/1000 + "<[b]> s! New PB!!"));
        } else
        {
            p.sendMessage(ColorParser.parse("<[b]>Ended in <[r]>" + time/1000 + "<[b]> s"));
        }
    }

    public void setTimer(double time)
    {
        this.timer = time;
    }

    public boolean passGate(Gate g, Player p)
    {
        if (!checkpoints.isPassed(g) && !isFinished && inRun)
        {
            checkpoints.passGate(g);
            passedGateNumber++;
            p.sendMessage(ChatColor.BLUE + Double.toString((System.currentTimeMillis() - timer)/1000) + " s");
            return true;
        }
        return false;
    }

    public boolean passStart(Gate g, Player p)
    {
        if (!checkpoints.isPassed(g) && !isFinished && !inRun)
        {
            checkpoints.passGate(g);
            passedGateNumber++;
            timer = System.currentTimeMillis();
            inRun = true;
            isFinished = false;
            return true;
        }
        return false;
    }

    public boolean passFinish(Course c, Player p)
    {
        // All non-finish gates, start included, must have been counted: a course of 1 start, 3
        // gates and 1 finish has size 5 and numberFinish 1, so it needs 4.
        if (passedGateNumber == c.size() - c.numberFinish && !isFinished && inRun)
        {
            
            isFinished = true;
            // newTime must run before resetRun, which zeroes the timer it subtracts.
            newTime(p);
            resetRun();
            return true;
        
        }
        return false;
    }

    public Checkpoints getCheckpoints()
    {
        return checkpoints;
    }

    public double getBestTime() {
        return bestTime;
    }
    
}
