/*
 * Builds a tree reference of accounting transaction types. getRefMeta builds a derived table from
 * two parts: system rows placed under the pseudo parent "rootSon", and the current group's
 * accounting bill types, filtered by data permission. It also stores in a thread-local how the
 * search keys mention "IA" or "IAIA". processData must run after it on the same thread: it reads
 * and clears that flag, rekeys the "IA" system node as "IAIA", and on a full load re-parents bill
 * types by parentbilltype and drops childless roots.
 */
package fendetor.web.fip.generate.action;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import nc.bs.logging.Logger;
import nc.vo.ml.NCLangRes4VoTransl;
import nc.vo.pub.BusinessException;

import fendetor.commons.lang.StringUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.processor.refgrid.RefQueryResult;
import fendetor.framework.web.processor.reftree.TreeRefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.framework.web.ui.meta.TreeRefMeta;
import fendetor.framework.web.ui.model.refgrid.RefRow;
import fendetor.framework.web.ui.model.reftree.TreeRefRow;
import fendetor.pubitf.web.refer.INCCRefQry;
import fendetor.web.refer.DefaultTreeRefAction;
import fendetor.web.refer.RefHelper;

/**
 * <p>Title: Billtype树参照ACTION</p>
 *
 */
public class TranstypeTreeRefAction extends DefaultTreeRefAction{
	/**
	 * Carries the search-key classification from getRefMeta to processData within one request
	 * thread; processData removes it so the value does not outlive the request on that thread.
	 */
	private static ThreadLocal<Integer> searchPkSpecialHolder = new ThreadLocal<Integer>();
	/**
	 * Search key standing for the rekeyed "IA" system node; setSearchPkSpecial rewrites it to "IA"
	 * in the request's search keys.
	 */
	private static final String IAIA = "IAIA";
	
	@Override
	public TreeRefMeta getRefMeta(RefQueryInfo refQueryInfo) {

		TreeRefMeta meta = new TreeRefMeta();
		String strDataPowerSQL = null;
		String pk_group = SessionContext.getInstance().getClientInfo()
				.getPk_group();
		String userId = SessionContext.getInstance().getClientInfo().getUserid();
		try {
			// If the permission lookup throws, the error is only logged and strDataPowerSQL stays
			// null, so no permission condition is appended below.
			strDataPowerSQL = ServiceLocator.find(INCCRefQry.class)
					.getRefDataPowerSQL("bd_billtype", "pk_billtypeid", "transtype",
							"fip", pk_group, userId);
		} catch (BusinessException e) {
			Logger.error(e.getMessage(), e);
		}

		StringBuffer tableName = new StringBuffer();
		// The first branch lists only systems that own at least one bill type, each under
		// "rootSon". The second lists bill types with isaccount = 'Y' that belong to the current
		// group or to no group (null or '~'), each under its systemcode, and carries
		// parentbilltype for later re-parenting.
		tableName.append("( select systypecode, systypename, systypecode moduleid, 'rootSon' parentcode, null parentbilltype,resid from dap_dapsystem where ( systypecode in ( select distinct bd_billtype.systemcode from bd_billtype ) )")
				.append(" union all ")
				.append("select pk_billtypecode systypecode, " + RefHelper.getMultiLangNameSQL("billtypename")
						+ " as systypename, pk_billtypeid moduleid, systemcode parentcode ,parentbilltype parentbilltype,null resid  from bd_billtype where ")
				.append(" ( ( pk_group = '"+SessionContext.getInstance().getClientInfo().getPk_group()+ "' or (pk_group is null or pk_group='~') )) ").append(" and isaccount = 'Y'");

		if (strDataPowerSQL != null) {
			tableName.append(" and ").append(strDataPowerSQL);
		}
		tableName.append(" )  sys ");

		// Systems use their code as moduleid and bill types use pk_billtypeid, so a system's key
		// equals the parentcode its bill types point to.
		meta.setPkField("moduleid");
		meta.setCodeField("systypecode");
		meta.setNameField("systypename");
		meta.setPidField("parentcode");
		meta.setTableName(tableName.toString());
		// processData reads parentbilltype and resid from each row's values, so both must be
		// fetched as extra fields.
		meta.setExtraFields(new String[] { "parentbilltype","resid"});
		setSearchPkSpecial(refQueryInfo);
		
		return meta;
	}

	
	
	/**
	 * A null key array gives SEARCH_PK_NO; otherwise the first "IA" or "IAIA" gives the matching
	 * single flag, a later hit of either gives SPECIAL_ALL, and each "IAIA" is rewritten in place
	 * to "IA". Example: ["IAIA","X"] gives IAIA with keys ["IA","X"]; ["IA","IAIA"] gives ALL.
	 */
	private void setSearchPkSpecial(RefQueryInfo refQueryInfo){
		Integer searchPkSpecial = SEARCH_PK_NO;
		String [] searchPks =  refQueryInfo.getSearchPks();
		
		if(searchPks != null){
			searchPkSpecial = SEARCH_PK_SPECIAL_NO;
			for(int i = 0; i< searchPks.length;i++){
				String searchPk = searchPks[i];
				if(IAIA.equals(searchPk)){
					searchPks[i] = "IA";
					refQueryInfo.setSearchPks(searchPks);
					if(searchPkSpecial == SEARCH_PK_SPECIAL_NO){
						searchPkSpecial = SEARCH_PK_SPECIAL_IAIA;
					}else{
						searchPkSpecial = SEARCH_PK_SPECIAL_ALL;
					}
				}
				else if("IA".equals(searchPk)){
					if(searchPkSpecial == SEARCH_PK_SPECIAL_NO){
						searchPkSpecial = SEARCH_PK_SPECIAL_IA;
					}else{
						searchPkSpecial = SEARCH_PK_SPECIAL_ALL;
					}
				}
			}
		}
		searchPkSpecialHolder.set(searchPkSpecial);
	}
	
	public String getOrderSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
		// The systypecode order is what the LinkedHashMaps in processData preserve.
		return " order by systypecode";
	}

	public String getExtraSql(RefQueryInfo para, RefMeta meta) {

		// Adds no condition beyond the table built in getRefMeta.
		return "";
	}
	
	@Override
	protected RefQueryResult processData(TreeRefQueryInfo refQueryInfo) {
		//查询本级和所属的上级
		RefQueryResult result = super.processData(refQueryInfo);
		Map<String, RefRow> mapCode = new LinkedHashMap<String, RefRow>(); //code和pk对照，用于获取上级档案
		Map<String, RefRow> mapPk = new LinkedHashMap<String, RefRow>(); //保存查询结果即当前PK对应的档案
		Map<String, RefRow> mapPid = new LinkedHashMap<String, RefRow>(); //保存自身为上级的档案，事实上就是所有的根节点
		// Set by getRefMeta on this thread; the comparisons below depend on that call having run
		// first.
		Integer searchPkSpecial = searchPkSpecialHolder.get();
		
		Set<String> setCode = new HashSet<String>();
		//将结果放入map，同时处理上级
		for (RefRow refRow : result.getRows()) {
			TreeRefRow row = (TreeRefRow) refRow;
			Object resid = refRow.getValues().get("resid").getValue();
			if(resid!=null&&resid.toString().trim().length()!=0)
				refRow.setRefname(NCLangRes4VoTransl.getNCLangRes().getString("funcode", refRow.getRefname(),resid.toString()));
			// Rows with an empty parent are moved under "rootSon" and recorded as candidate roots
			// only when no search keys were given.
			if (row.getPid() == null || row.getPid().trim().length() == 0) { //处理根节点
				if(searchPkSpecial == SEARCH_PK_NO){
					row.setPid("rootSon");
					mapPid.put(row.getRefpk(), row);
				}
			}
			if (row.getRefname() == null || row.getRefname().trim().length() == 0) { //名称为空时使用编码
				row.setRefname(row.getRefcode());
			}
			
			//特殊处理  开始
			if("IA".equals(row.getRefpk()) && "rootSon".equals(row.getPid())){
				row.setRefpk("IAIA");
				if(searchPkSpecial == SEARCH_PK_SPECIAL_IA){
					continue;
				}
			}
			if("IA".equals(row.getPid())){
				row.setPid("IAIA");
				row.setIsleaf(true);
				if(searchPkSpecial == SEARCH_PK_SPECIAL_IAIA){
					continue;
				}
			}
			//特殊处理  结束

			
			if(row.getValues().get("parentbilltype").getValue() != null && row.getValues().get("parentbilltype").getValue().toString().trim().length() >0){
				// Codes named as some row's parentbilltype are collected so those rows can be
				// marked non-leaf.
				setCode.add(row.getValues().get("parentbilltype").getValue().toString().trim());
			}
			// A duplicate pk or code replaces the earlier row but keeps its first position in the
			// map.
			mapPk.put(row.getRefpk(), refRow);
			mapCode.put(row.getRefcode(), row);
		}
		
		//根据parentbilltype 刷新上级
		if(refQueryInfo.getSearchPks() == null && StringUtils.isEmpty(refQueryInfo.getKeyword())){
			for (RefRow refRow : mapPk.values()) {
				TreeRefRow row = (TreeRefRow) refRow;
				if (row.getValues().get("parentbilltype").getValue() != null && row.getValues().get("parentbilltype").getValue().toString().trim().length() > 0) {
					RefRow treeRef = mapCode.get(row.getValues().get("parentbilltype").getValue().toString());
					if (treeRef != null) {
						// A bill type whose parentbilltype matches another row's code moves from
						// its system to that row's pk.
						row.setPid(treeRef.getRefpk());
					}
				}
				if(setCode.contains(row.getRefcode())){
					row.setIsleaf(false);
				}
				// A candidate root that is any row's parent leaves mapPid here, so only childless
				// roots remain in it.
				mapPid.remove(row.getPid());
			}
			//剔除无效节点
			if(mapPid.size() > 0){
				// Childless roots other than key "IA" are removed from the result. Example: root
				// pk R with no row pointing at R is dropped.
				for ( String key : mapPid.keySet()){
					if(!"IA".equals(key)){
						mapPk.remove(key);
					}
				}
			}
		}
		
		result.setRows(mapPk.values().toArray(new RefRow[0]));
		// Clearing here pairs with the set in getRefMeta.
		searchPkSpecialHolder.remove();
		return result;
	}
	
	/**
	 * Classification values: NO means no search keys; SPECIAL_NO means keys without "IA" or
	 * "IAIA"; IA and IAIA mean one hit of that key; ALL means more than one hit.
	 */
	private static final Integer SEARCH_PK_NO = -1;
	private static final Integer SEARCH_PK_SPECIAL_NO = 0;
	private static final Integer SEARCH_PK_SPECIAL_IA = 1;
	private static final Integer SEARCH_PK_SPECIAL_IAIA = 2;
	private static final Integer SEARCH_PK_SPECIAL_ALL = 3;

}
