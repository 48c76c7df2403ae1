/*
 * Default MergeStrategy plus static helpers shared by subclasses. As a strategy it does nothing in
 * init and returns an empty refuse set and an empty checksum map, so ZipMergeUtil copies every
 * entry of both archives. The helpers parse a checksums.md5 entry into a path-to-hash map and read
 * a JSON string list. Through unzipIfNeed they extract the files listed in an archive's checksum
 * list into a folder, except those under kept path prefixes, and emit Progress per file.
 */
package com.lanlalin.file.merge.strategy;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanlalin.file.entity.Progress;

import io.reactivex.FlowableEmitter;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class BaseMergeStrategy implements MergeStrategy {
    public static final String CHECK_SUMS_MD5 = "checksums.md5";
    public static final String KEEP_COMPRESS_FILE = "keepCompressPath.json";

    @Override
    public void init(ZipFile zip1, ZipFile zip2) throws IOException {

    }

    @Override
    public Set<String> needChangeFiles() {
        return new HashSet<>();
    }

    @Override
    public Map<String, String> getMergeFileListHashMap() {
        return new HashMap<>();
    }

    protected static Map<String, String> getGameResFilesMd5Reg(InputStream stream) throws IOException {
        Map<String, String> downloadFiles = new HashMap<>();
        InputStreamReader isw = new InputStreamReader(stream, "UTF-8");
        BufferedReader br = new BufferedReader(isw);
        String line;
        String splitStr = "\\*";
        String replaceStr = " ";
        while ((line = br.readLine()) != null) {
            String[] res = line.split(splitStr);
            // Each line is split on the asterisk: "abc *dir/a.png" gives key "dir/a.png" and value
            // "abc" once spaces are removed from the first part, and a later line with the same
            // path overwrites an earlier one.
            downloadFiles.put(res[1], res[0].replace(replaceStr, ""));
        }
        br.close();
        isw.close();
        return downloadFiles;
    }

    protected static List<String> getJsonFileList(InputStream stream) throws IOException {
        // The reader is closed by try-with-resources after Gson parses a JSON array of strings.
        try (InputStreamReader reader = new InputStreamReader(stream)) {
            return new Gson().fromJson(reader, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    protected static Map<String, String> getMd5List(ZipFile zipFile) throws IOException {
        ZipEntry md5file = zipFile.getEntry(BaseMergeStrategy.CHECK_SUMS_MD5);
        InputStream inputStream = zipFile.getInputStream(md5file);
        return BaseMergeStrategy.getGameResFilesMd5Reg(inputStream);
    }

    private static File resolveInFolder(String fileFolderPath, String fileDownloadPath) throws IOException {
        File file = new File(fileFolderPath, fileDownloadPath);
        // Both paths are canonicalised so that ".." segments and links are resolved before the
        // comparison: with folder /data/res, the entry "../x" resolves to /data/x, which lacks the
        // /data/res/ prefix and is rejected.
        String basePath = new File(fileFolderPath, ".").getCanonicalPath();
        // The trailing separator keeps a sibling such as /data/res2 from passing as inside
        // /data/res.
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Entry is outside of the target dir: " + fileDownloadPath);
        }
        return file;
    }

    private static void unzip(InputStream stream, String fileFolderPath, String fileDownloadPath) throws IOException {
        File file;
        try {
            file = resolveInFolder(fileFolderPath, fileDownloadPath);
        } catch (IOException e) {
            // The caller's stream is closed before rethrowing, because the try-with-resources
            // below that would close it is never reached.
            stream.close();
            throw e;
        }
        File parentFile = file.getParentFile();
        // Parent folders are created for nested entry paths, and any existing file is removed
        // before it is written again.
        parentFile.mkdirs();
        if (file.exists()) {
            file.delete();
        }
        // Both streams are closed when the copy ends, also when a read or write fails.
        try (InputStream in = stream; BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(file))) {
            byte[] receiveBuffer = new byte[8 * 1024];
            int bytesReceived;
            while (-1 != (bytesReceived = in.read(receiveBuffer))) {
                os.write(receiveBuffer, 0, bytesReceived);
            }
        }
    }

    private static void unzipFile(ZipFile zip2, Map<String, String> downloadFileList, String fileFolderPath, FlowableEmitter<Progress> emitter) throws IOException {
        // Progress here counts files, not bytes: totalSize is the number of files to extract and
        // downloadSize is how many are done.
        long allDownloadCount = downloadFileList.keySet().size();
        long downloadCount = 0;
        for (Map.Entry<String, String> entry : downloadFileList.entrySet()) {
            ZipEntry fileEntry = zip2.getEntry(entry.getKey());
            InputStream is2 = zip2.getInputStream(fileEntry);
            unzip(is2, fileFolderPath, fileEntry.getName());
            downloadCount++;
            emitter.onNext(new Progress()
                    .setName(entry.getKey())
                    .setTotalSize(allDownloadCount)
                    .setDownloadSize(downloadCount)
            );
        }
    }

    /**
     * The files to extract come from zip2's checksum list, so files in zip2 that the list does not
     * name are never extracted.
     */
    public static void unzipIfNeed(ZipFile zip2, String fileFolderPath, FlowableEmitter<Progress> emitter) throws IOException {
        Map<String, String> md5List = getMd5List(zip2);
        Map<String, String> downloadFileList = new HashMap<>();
        List<String> keepPaths = new ArrayList<>();
        try {
            ZipEntry entry = zip2.getEntry(KEEP_COMPRESS_FILE);
            // Without a keepCompressPath.json entry two built-in prefixes are used. When reading
            // the entry throws an IOException, it is printed and keepPaths stays the empty list,
            // so every listed file is extracted.
            if (entry == null) {
                keepPaths = new ArrayList<>();
                keepPaths.add("Scripts/Game/g1008/res");
                keepPaths.add("Scripts/Game/g1008/setting/map");
            } else {
                keepPaths = getJsonFileList(zip2.getInputStream(entry));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        int len = keepPaths.size();
        for (Map.Entry<String, String> entry : md5List.entrySet()) {
            boolean needDown = true;
            String key = entry.getKey();
            for (int i = 0; i < len; i++) {
                // Matching is a plain string prefix test, and a key under any keep prefix is left
                // inside the archive.
                if (key.startsWith(keepPaths.get(i))) {
                    needDown = false;
                    break;
                }
            }
            // The checksum list itself is never extracted.
            if (needDown && !key.equals(CHECK_SUMS_MD5)) {
                downloadFileList.put(key, entry.getValue());
            }
        }
        unzipFile(zip2, downloadFileList, fileFolderPath, emitter);
    }
}
