/*
 * Mutable state of one download row. Many methods are aliases of the same field: every id getter
 * returns id, the total setters share one counter, the downloaded setters share another, and all
 * five queued setters write one flag. Setting through one alias therefore changes what all its
 * siblings return.
 */
package com.cymefen.wordtutor.model;

/**
 * 下载管理列表中的一个题库下载项。
 */
public class DownloadItem {

    private String id;
    private String name;
    private String url;
    private int price;
    private int size;
    private Integer wordCount;
    /**
     * The byte counters and progress start at 0 rather than null, so their getters return a value
     * before any download data is set.
     */
    private Integer total = Integer.valueOf(0);
    private Integer downloaded = Integer.valueOf(0);
    private Integer progress = Integer.valueOf(0);
    /** 按钮状态："下载"、"继续"、"暂停"、"完成"、"付费" */
    private String status;
    /** 是否要下载（排队中或下载中） */
    private boolean queued;
    /** 下载线程是否在工作 */
    private boolean running;

    /** 题库键 */
    public void setId(String id) { this.id = id; }
    public String getId() { return id; }
    public String getTag() { return id; }
    public String getTestId() { return id; }
    public String getCourseId() { return id; }

    public void setName(String name) { this.name = name; }
    public String getName() { return name; }

    public void setUrl(String url) { this.url = url; }

    public void setPrice(int price) { this.price = price; }
    public int getPrice() { return price; }

    public void setSize(int size) { this.size = size; }
    /**
     * setSize and setFileSize both write size.
     */
    public void setFileSize(int size) { this.size = size; }

    public void setWordCount(Integer wordCount) { this.wordCount = wordCount; }

    /** 总字节数 */
    public void setTotalCount(Integer total) { this.total = total; }
    /**
     * The int and Integer forms both store into total; the Integer setters can store null, which
     * getTotal then returns.
     */
    public void setTotalSize(int total) { this.total = Integer.valueOf(total); }
    public void setTotalLength(Integer total) { this.total = total; }
    public Integer getTotal() { return total; }

    /** 已下载字节数 */
    public void setDownloadedCount(Integer downloaded) { this.downloaded = downloaded; }
    public void setDownloaded(int downloaded) { this.downloaded = Integer.valueOf(downloaded); }
    public Integer getDownloaded() { return downloaded; }

    public void setProgress(Integer progress) { this.progress = progress; }
    public Integer getProgress() { return progress; }

    public void setStatus(String status) { this.status = status; }
    public void setStatusText(String status) { this.status = status; }
    public void setButtonText(String status) { this.status = status; }
    public String getStatus() { return status; }

    public void setQueued(boolean queued) { this.queued = queued; }
    public void setActive(boolean queued) { this.queued = queued; }
    public void setDownloading(boolean queued) { this.queued = queued; }
    public void setWaiting(boolean queued) { this.queued = queued; }
    /**
     * setCompleted writes the queued flag too, so setCompleted(true) also makes isQueued and
     * isActive return true.
     */
    public void setCompleted(boolean queued) { this.queued = queued; }
    public boolean isQueued() { return queued; }
    public boolean isActive() { return queued; }

    /**
     * running is a separate field from queued, so the two must be set one by one.
     */
    public void setRunning(boolean running) { this.running = running; }
    public boolean isRunning() { return running; }
}
