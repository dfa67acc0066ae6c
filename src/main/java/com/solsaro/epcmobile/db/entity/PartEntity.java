/*
 * One row of the part search history table, which PartEntityDao maps to PART_ENTITY.
 */
package com.solsaro.epcmobile.db.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.util.Date;

/**
 * One part number searched for, with the time of its last search.
 */
@Entity
public class PartEntity {
    /**
     * A null id on insert lets SQLite assign the next row id, and the DAO then writes it back into
     * this field.
     */
    @Id(autoincrement = true)
    private Long id;
    /**
     * The table has no unique constraint here, so the same part number can be stored twice unless
     * callers check first.
     */
    private String partNumber;
    private Date searchDate;

    public PartEntity(Long id, String partNumber, Date searchDate) {
        this.id = id;
        this.partNumber = partNumber;
        this.searchDate = searchDate;
    }

    public PartEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPartNumber() {
        return this.partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public Date getSearchDate() {
        return this.searchDate;
    }

    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }
}
