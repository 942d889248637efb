/*
 * Mutable holder for single and multiple bill, item, org and relation keys, bill and trade types,
 * page and function codes, a timestamp, card and grid data, and a few numeric or flag settings. It
 * has no logic beyond accessors. Array getters hand back a clone when the array is non-empty and
 * the stored reference otherwise, while setters keep the caller's array. SearchInfo extends it
 * with query fields.
 */
package fendetor.web.fip.txmsgdata.action;

import java.util.Map;

import nc.vo.pub.lang.UFDateTime;

import fendetor.framework.web.ui.pattern.billcard.BillCard;
import fendetor.framework.web.ui.pattern.grid.Grid;

public class CommonInfo {

      private String pk_bill;

      private String pk_item;

      private String[] pk_bills;

      private String[] pk_items;
      
      private String relationID;
      
      private String[] relationIDs;

      private UFDateTime ts;

      private String pageId;

      private String billType;

      private String pk_billtype;

      private String tradeType;

      private String pk_tradetype;

      private BillCard cardData;

      private Grid gridData;

      private String[] pk_orgs;

      private String funCode;
      
      private String pk_org;
      
      /**
       * Boxed, so it stays null when unset, and unboxing it into an int then throws
       * NullPointerException.
       */
      private Integer type;
      
      private String pagecode;
      
      /**
       * A primitive, so it reads false until setClearPKorg is called.
       */
      private boolean isClearPKorg;
   
      /**
       * Boxed like type, so it is null until set.
       */
      private Integer sence;

      private Map<String,Integer> indexInfo;
      
      private String objType;

      /**
       * Bean introspection derives the name isClearPKorg from this getter and clearPKorg from the
       * setter below.
       */
      public boolean getIsClearPKorg() {
             return isClearPKorg;
      }

      public void setClearPKorg(boolean isClearPKorg) {
             this.isClearPKorg = isClearPKorg;
      }
      
      /**
       * Returns the stored map itself, so changes a caller makes to it show up in this object.
       */
      public  Map<String, Integer> getIndexInfo() {
             return indexInfo;
      }

      public void setIndexInfo(Map<String, Integer> indexInfo) {
             this.indexInfo = indexInfo;
      }
      
      public Integer getType() {
             return type;
      }

      public void setType(Integer type) {
             this.type = type;
      }
      
      public String getPk_billtype() {
             return pk_billtype;
      }

      public void setPk_billtype(String pk_billtype) {
             this.pk_billtype = pk_billtype;
      }
      
      /**
       * Card data is returned by reference, not copied; the same holds for gridData.
       */
      public BillCard getCardData() {
             return cardData;
      }

      public void setCardData(BillCard cardData) {
             this.cardData = cardData;
      }
      
      public String getPk_item() {
             return pk_item;
      }

      public void setPk_item(String pk_item) {
             this.pk_item = pk_item;
      }

      /**
       * A non-empty array comes back as a clone, so writing into the result leaves the field
       * alone: with {"a","b"} stored, setting result[0] to "x" keeps pk_bills[0] as "a". A null or
       * zero-length field is returned as it is.
       */
      public String[] getPk_bills() {
          if (pk_bills!=null&&pk_bills.length>0) {
             return pk_bills.clone();
          }
          return pk_bills;
      }

      /**
       * Stores the caller's array itself, so later writes by the caller to that array are seen by
       * getPk_bills.
       */
      public void setPk_bills(String[] pk_bills) {
             this.pk_bills = pk_bills;
      }

      /**
       * Same copy rule as getPk_bills.
       */
      public String[] getPk_items() {
          if (pk_items!=null&&pk_items.length>0) {
             return pk_items.clone();
          }
          return pk_items;
      }

      public void setPk_items(String[] pk_items) {
             this.pk_items = pk_items;
      }

      public String getPk_bill() {
             return pk_bill;
      }

      public void setPk_bill(String pk_bill) {
             this.pk_bill = pk_bill;
      }

      public UFDateTime getTs() {
             return ts;
      }

      public void setTs(UFDateTime ts) {
             this.ts = ts;
      }

      public String getPageId() {
             return pageId;
      }

      public void setPageId(String pageId) {
             this.pageId = pageId;
      }
      
      public String getBillType() {
             return billType;
      }

      public void setBillType(String billType) {
             this.billType = billType;
      }

      /**
       * Same copy rule as getPk_bills. The clone is shallow, which is enough because String
       * elements are immutable.
       */
      public String[] getPk_orgs() {
          if (pk_orgs!=null&&pk_orgs.length>0) {
             return pk_orgs.clone();
          }
          return pk_orgs;
      }

      public void setPk_orgs(String[] pk_orgs) {
             this.pk_orgs = pk_orgs;
      }

      public String getFunCode() {
             return funCode;
      }

      public void setFunCode(String funCode) {
             this.funCode = funCode;
      }

      public String getPk_org() {
             return pk_org;
      }

      public void setPk_org(String pk_org) {
             this.pk_org = pk_org;
      }

      public String getTradeType() {
             return tradeType;
      }
	
      public void setTradeType(String tradeType) {
             this.tradeType = tradeType;
      }

      public Grid getGridData() {
             return gridData;
      }

      public void setGridData(Grid gridData) {
             this.gridData = gridData;
      }

      public String getPk_tradetype() {
             return pk_tradetype;
      }

      public void setPk_tradetype(String pk_tradetype) {
             this.pk_tradetype = pk_tradetype;
      }
      
      public Integer getSence() {
             return sence;
      }

      public void setSence(Integer sence) {
             this.sence = sence;
      }

	public String getObjType() {
		return objType;
	}

	public void setObjType(String objType) {
		this.objType = objType;
	}

	public String getRelationID() {
		return relationID;
	}

	public void setRelationID(String relationID) {
		this.relationID = relationID;
	}

	/**
	 * Same copy rule as getPk_bills.
	 */
	public String[] getRelationIDs() {
		if (relationIDs!=null&&relationIDs.length>0) {
            return relationIDs.clone();
         }
         return relationIDs;
	}

	public void setRelationIDs(String[] relationIDs) {
		this.relationIDs = relationIDs;
	}

	public String getPagecode() {
		return pagecode;
	}

	public void setPagecode(String pagecode) {
		this.pagecode = pagecode;
	}

}
