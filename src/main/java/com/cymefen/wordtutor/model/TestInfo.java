/*
 * Holder for one test bank with many alias getters. Every key getter builds the key from the
 * Integer id with String.valueOf, while the index getters return the Integer itself. Name, gate
 * count, word count, price, size and unlock state each have several readers over one field, and
 * the unlock flag changes only through lock and unlock.
 */
package com.cymefen.wordtutor.model;

/**
 * 题库（单词本）信息，wt_pt_testclass 表的一行。
 * 题库键（下载文件名、目录名、偏好设置键）是题库ID的字符串形式，数字形式用作题库数据库序号。
 */
public class TestInfo {

    private Integer id;
    private String name;
    private Integer gateCount;
    private Integer wordCount;
    private String description;
    private String fileName;
    private int price;
    private int version;
    private int gfanVersion;
    private int category;
    private int size;
    private String url;
    private boolean downloaded;
    private boolean unlocked;

    public void setId(Integer id) { this.id = id; }

    /** 题库键 */
    public String getId() { return String.valueOf(id); }
    /**
     * These all return the same key as getId; a null id gives the text "null", while getIndex
     * would return null.
     */
    public String getTestId() { return getId(); }
    public String getTestKey() { return getId(); }
    public String getCheckId() { return getId(); }
    public String getBookId() { return getId(); }
    /**
     * getBookName returns the key, not the name.
     */
    public String getBookName() { return getId(); }
    public String getType() { return getId(); }

    /** 题库数据库序号 */
    public Integer getIndex() { return id; }
    public Integer getSerialNo() { return id; }
    public Integer getBookType() { return id; }

    public void setName(String name) { this.name = name; }
    public String getName() { return name; }
    public String getTitle() { return name; }
    public String getTestName() { return name; }
    /**
     * getItemList returns the name as well.
     */
    public String getItemList() { return name; }

    public void setGateCount(Integer gateCount) { this.gateCount = gateCount; }
    public Integer getGateCount() { return gateCount; }
    public Integer getTotalGates() { return gateCount; }
    public Integer getUnitCount() { return gateCount; }

    public void setWordCount(Integer wordCount) { this.wordCount = wordCount; }
    public Integer getWordCount() { return wordCount; }
    public Integer getTotalWords() { return wordCount; }

    public void setDescription(String description) { this.description = description; }

    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getFileName() { return fileName; }

    /** 价格，单位角；0 为免费 */
    public void setPrice(int price) { this.price = price; }
    public int getPrice() { return price; }
    public int getTotalPrice() { return price; }

    public void setVersion(int version) { this.version = version; }
    public int getVersion() { return version; }

    public void setGfanVersion(int gfanVersion) { this.gfanVersion = gfanVersion; }

    /**
     * category, size and url have no setter in this class, so a new object keeps 0, 0 and null for
     * them.
     */
    public int getCategory() { return category; }

    public int getSize() { return size; }
    public int getFileSize() { return size; }

    public String getUrl() { return url; }

    /** 是否已下载完成 */
    public void setDownloaded(boolean downloaded) { this.downloaded = downloaded; }
    /**
     * isFinished reads the flag set by setDownloaded.
     */
    public boolean isFinished() { return downloaded; }

    /** 是否可用（已付费或免费） */
    public void lock() { unlocked = false; }
    public void unlock() { unlocked = true; }
    public boolean isUnlocked() { return unlocked; }
    /**
     * isHidden returns the same flag as isUnlocked, so an unlocked bank reports true for both.
     */
    public boolean isHidden() { return unlocked; }
}
