// Stand-in for Mp4Composer's shortened name g_2.b: its Listener (a() = onCompleted,
// a(Exception) = onFailed, a(double) = onProgress).
package com.daasuu.mp4compose.d;

import com.daasuu.mp4compose.composer.Mp4Composer;

public class g_2 {
    public interface b extends Mp4Composer.Listener {
    }
}
