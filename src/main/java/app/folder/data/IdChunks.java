package app.folder.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Splits long list of id to parts 
 *
 */
public class IdChunks
{
    // maximum number of ids in one chunk
    private static int chunkSizeLimit = 800;

    private List chunks = new ArrayList();

    IdChunks(List ids)
    {
        splitIntoChunks(ids);
    }

    private void splitIntoChunks(List qponIds)
    {
        Object[] ids = qponIds.toArray();
        int chunkStart;
        int count = qponIds.size();
        // Example: 1700 ids give chunks of 800, 800 and 100; an empty list gives no chunks.
        for (chunkStart = 0; chunkStart < count; chunkStart += chunkSizeLimit)
        {
            // Each chunk is a new array holding the ids from chunkStart up to, but not including,
            // chunkEnd.
            Object[] aChunk = Arrays.copyOfRange(ids, chunkStart, chunkEnd(count, chunkStart));
            chunks.add(aChunk);
        }
    }

    private int chunkEnd(int count, int start)
    {
        return Math.min(start + chunkSizeLimit, count);
    }

    /**
     * Never null. Values are Object[]
     */
    public List getChunks()
    {
        return chunks;
    }

}
