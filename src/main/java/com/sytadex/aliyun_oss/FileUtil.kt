package com.sytadex.aliyun_oss

import java.io.File

class FileUtil {
    companion object {
        /** Deletes a file, or a directory with everything in it. */
        fun deleteFile(file: File): Boolean = file.deleteRecursively()
    }
}
