/*
 * Checks one case of Scores.sortByValue: a HashMap of times comes back keyed from smallest to
 * largest value, so the returned map must keep that order.
 */
package me.cynoria;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

public class ScoresTest
{
    @Test
    public void sortByValuePutsTheBestTimeFirst()
    {
        HashMap<String, Double> times = new HashMap<>();
        times.put("Ann", 3000.0);
        times.put("Bob", 1000.0);
        times.put("Cy", 2000.0);
        assertEquals(Arrays.asList("Bob", "Cy", "Ann"), new ArrayList<>(Scores.sortByValue(times).keySet()));
    }
}
