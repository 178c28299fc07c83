/*
 * Returns true for about value percent of calls by drawing a number from 0 to 99; values of 100 or
 * more always pass.
 */
package com.selvevik.messanger.sns.utils;

import android.util.Log;

import java.util.Random;

public class RandomGate {

    public static boolean passesPercentage(int value) {
        ///0 will not pass.
        Log.d("config", "value--->" + value);

        Random random = new Random();
        int index = random.nextInt(100);

        Log.d("config", "index--->" + index);
        return index < value;
    }

}
