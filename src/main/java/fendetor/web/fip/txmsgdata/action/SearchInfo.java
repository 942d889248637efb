/*
 * Extends CommonInfo with query settings. These are a query tree, source and destination bill
 * types, a destination trade type, and app, module and table codes. They also cover linked
 * operating-log records, business types, a begin date, a source key, a page type and three rate
 * values kept as text. Like its parent it only stores and returns values, and its array getters
 * return copies of the arrays.
 */
package fendetor.web.fip.txmsgdata.action;

import nc.vo.fip.operatinglogs.OperatingLogVO;

import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;

public class SearchInfo extends CommonInfo {

      /**
       * Returned by reference, not copied.
       */
      private QueryTreeFormatVO queryInfo;

      private String src_billtype;

      private String dest_billtype;

      private String dest_tradetype;

      private String appCode;

      private OperatingLogVO[] fipLink;

      private String[] busitype;

      private String moduleId;

      private String tableCode;

      /**
       * Kept as an unparsed string; no date format is checked here.
       */
      private String queryBeginDate;

      private String pk_src;

      private String pageType;
      
      /**
       * This and the next two rates are strings and are not checked as numbers here.
       */
      private String dimratio;
      
      private String grouprate;
      
      private String globalrate;
      
      
      /**
       * A non-empty array is cloned; a null or empty one is returned as stored.
       */
      public String[] getBusitype() {
          if (busitype!=null&&busitype.length>0) {
             return busitype.clone();
          }
          return busitype;
      }

      public void setBusitype(String[] busitype) {
             this.busitype = busitype;
      }
      
      public QueryTreeFormatVO getQueryInfo() {
             return this.queryInfo;
      }

      public void setQueryInfo(QueryTreeFormatVO queryInfo) {
             this.queryInfo = queryInfo;
      }

      public String getSrc_billtype() {
             return this.src_billtype;
      }

      public void setSrc_billtype(String src_billtype) {
             this.src_billtype = src_billtype;
      }

      public String getDest_billtype() {
             return this.dest_billtype;
      }

      public void setDest_billtype(String dest_billtype) {
             this.dest_billtype = dest_billtype;
      }

      public String getDest_tradetype() {
             return this.dest_tradetype;
      }

      public void setDest_tradetype(String dest_tradetype) {
             this.dest_tradetype = dest_tradetype;
      }

      public String getAppCode() {
             return appCode;
      }

      public void setAppCode(String appCode) {
             this.appCode = appCode;
      }

      /**
       * Unlike getBusitype, any non-null array is copied, empty ones included. Only the array is
       * new: the OperatingLogVO elements are the same objects, so changing one changes what this
       * holder keeps.
       */
      public OperatingLogVO[] getFipLink() {
          if (fipLink!=null) {
             OperatingLogVO[] operatingLogArr = new OperatingLogVO[fipLink.length];
	    	  System.arraycopy(fipLink, 0, operatingLogArr, 0, fipLink.length);
             return operatingLogArr;
      }
          return fipLink;
      }

      /**
       * Keeps the caller's array, so the caller's later writes to it show up in copies made by
       * getFipLink.
       */
      public void setFipLink(OperatingLogVO[] fipLink) {
             this.fipLink = fipLink;
      }

      public String getModuleId() {
             return this.moduleId;
      }

      public void setModuleId(String moduleId) {
             this.moduleId = moduleId;
      }
      
      public String getQueryBeginDate() {
             return queryBeginDate;
      }

      public void setQueryBeginDate(String queryBeginDate) {
             this.queryBeginDate = queryBeginDate;
      }

      public String getTableCode() {
             return tableCode;
      }

      public void setTableCode(String tableCode) {
             this.tableCode = tableCode;
      }

      public String getPk_src() {
             return pk_src;
      }

      public void setPk_src(String pk_src) {
             this.pk_src = pk_src;
      }

      public String getPageType() {
             return pageType;
      }

      public void setPageType(String pageType) {
             this.pageType = pageType;
      }

	public String getDimratio() {
		return dimratio;
	}

	public void setDimratio(String dimratio) {
		this.dimratio = dimratio;
	}

	public String getGrouprate() {
		return grouprate;
	}

	public void setGrouprate(String grouprate) {
		this.grouprate = grouprate;
	}

	public String getGlobalrate() {
		return globalrate;
	}

	public void setGlobalrate(String globalrate) {
		this.globalrate = globalrate;
	}

}
