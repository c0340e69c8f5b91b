/*
 * Holds the block type ID and data byte for a tree's log, leaf, sapling and plank. The values are
 * set only in the constructor, and there are no setters.
 */
package uk.co.daltemex.QwickTree.Tree;

public class BlockInfo
{
	
	private Integer LogID;
	private Integer LeafID;
	private Integer SaplingID;
	private Integer PlankID;
	
	private byte LogData;
	private byte LeafData;
	private byte SaplingData;
	private byte PlankData;
	
	/**
	 * The parameters alternate ID then data for each part, unlike the field order. Tree passes the
	 * same data byte to all four parts.
	 */
	public BlockInfo(Integer LogID, byte LogData, Integer LeafID, byte LeafData, Integer SaplingID, byte SaplingData, Integer PlankID, byte PlankData) {
		this.LogID = LogID;
		this.LogData = LogData;
		this.LeafID = LeafID;
		this.LeafData = LeafData;
		this.SaplingID = SaplingID;
		this.SaplingData = SaplingData;
		this.PlankID = PlankID;
		this.PlankData = PlankData;
	}
	
	public Integer getLogID() {
		return LogID;
	}
	
	public byte getLogData() {
		return LogData;
	}
	
	public Integer getLeafID() {
		return LeafID;
	}
	
	public byte getLeafData() {
		return LeafData;
	}
	
	public Integer getSaplingID() {
		return SaplingID;
	}
	
	public byte getSaplingData() {
		return SaplingData;
	}
	
	public Integer getPlankID() {
		return PlankID;
	}
	
	public byte getPlankData() {
		return PlankData;
	}
	
}
