/*
 * Serves a grid reference over reconciliation systems left-joined to dap_dapsystem on moduleid,
 * then relabels the rows it returns. getExtraSql picks source- or target-flagged systems. When
 * systems on the other side are given, it keeps only those paired with them in fip_reconsysmap.
 * execute runs the inherited query and replaces each row's display name with the multilingual text
 * for its dap.resid.
 */
package fendetor.web.fip.reconwb.ref;

import java.util.Map;

import nc.bs.sec.esapi.NCESAPI;
import nc.vo.fip.reconsysreg.ReconSystemVO;
import nc.vo.ml.NCLangRes4VoTransl;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.processor.refgrid.RefQueryResult;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.framework.web.ui.model.refgrid.RefRow;
import fendetor.framework.web.ui.model.row.Cell;
import fendetor.web.refer.DefaultGridRefAction;

public class ReconSystemGridRef extends DefaultGridRefAction {

  @Override
  public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
    RefMeta meta = new RefMeta();
    meta.setNameField("dap.systypename");
    meta.setCodeField("dap.systypecode");
    meta.setPkField("pk_reconsystem");
    // The aliases recon and dap are relied on by the prefixed field names here and by every clause
    // in getExtraSql.
    meta.setTableName(ReconSystemVO.getDefaultTableName() +" recon left join dap_dapsystem dap on recon.moduleid=dap.moduleid ");
    meta.setExtraFields(new String[]{"dap.resid","recon.moduleid"});
    return meta;
  }


  // 默认参照过滤条件
  public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
    Map<String, String> param = refQueryInfo.getQueryCondition();
    String src_system = param.get("src_system");
    String des_system = param.get("des_system");
    String isSrc = param.get("isSrc");
    StringBuilder extraSql = new StringBuilder();
    // 区分源目 标identify
    if ("Y".equals(isSrc)) {
      extraSql.append(" recon.srcflag='Y'");
      if(!StringUtils.isEmpty(des_system)){
        // Example: des_system "p1,p2" is encoded, then its commas are replaced to give in
        // ('p1','p2'). Systems mapped as sources to either target qualify.
        extraSql.append(
            " and recon.pk_reconsystem in (select pk_reconsystem_src from fip_reconsysmap where pk_reconsystem_des in ('"
                + NCESAPI.sqlEncode(des_system).replace(",", "','") + "'))");
      }
    } else {
      extraSql.append(" recon.desflag='Y'");
      if(!StringUtils.isEmpty(src_system)){
        extraSql.append(
            " and recon.pk_reconsystem in (select pk_reconsystem_des from fip_reconsysmap where pk_reconsystem_src in ('"
                + NCESAPI.sqlEncode(src_system).replace(",", "','") + "'))");
      }
    }
    return extraSql.toString();
  }
  @Override
	public <T> Object execute(IRequest request, T para) throws Exception {
		RefQueryResult refresult = (RefQueryResult) super.execute(request, para);
		 RefRow[] rows = refresult.getRows();
	        if(rows!=null && rows.length>0) {	 
	           for (RefRow refRow : rows) {
	        	   // Rows without a dap.resid cell keep the name produced by the query.
	        	   Cell residcell = refRow.getValues().get("dap.resid");
	        	   if(residcell!=null) {
	        		   String resid =(String) residcell.getValue();
	        		   // The name is looked up in the funcode resource group, using the row's
	        		   // resid as the id.
	        		   String modulename=NCLangRes4VoTransl.getNCLangRes().getStrByID("funcode", resid);
	        		   refRow.setRefname(modulename);
	        	   }
			}
	        }
		
		return refresult;
	}
  
}
