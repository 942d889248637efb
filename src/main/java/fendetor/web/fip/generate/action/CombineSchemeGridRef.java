/*
 * Defines a grid reference over combine schemes that shows each scheme with the name of its
 * accounting book or set of books. It can be narrowed to the schemes of one target accounting book
 * plus those of that book's set of books.
 */
package fendetor.web.fip.generate.action;

import java.util.HashMap;
import java.util.Map;

import nc.bs.sec.esapi.NCESAPI;
import nc.itf.org.IAccountingBookQryService;
import nc.vo.org.AccountingBookVO;

import fendetor.base.exception.ExceptionUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.processor.refgrid.RefQueryInfo;
import fendetor.framework.web.ui.meta.RefMeta;
import fendetor.web.refer.DefaultGridRefAction;

public class CombineSchemeGridRef extends DefaultGridRefAction {
    @Override
    public RefMeta getRefMeta(RefQueryInfo refQueryInfo) {
        RefMeta meta = new RefMeta();
        meta.setCodeField("a.code");
        meta.setNameField("a.name");
        meta.setPkField("a.pk_combinscheme");
        // isnull turns a missing join name into an empty string, so the combined search text
        // survives when only one join matches.
        meta.setExtraFields(new String [] {"isnull(b.bookname,'')||isnull(c.setofname,'')"});//指定另外的辅助过滤字段
        String namefield = "name";
        String tablename = " gl_combinscheme a "
                +"left join (select "+namefield+" as bookname,pk_accountingbook from org_accountingbook) b on a.pk_accountingbook=b.pk_accountingbook "
                +"left join (select "+namefield+" as setofname, pk_setofbook from org_setofbook) c on a.pk_accountingbook=c.pk_setofbook ";
        meta.setTableName(tablename);
        //多语
        meta.setMutilLangNameRef(true);
        return meta;
    }

    @Override
    public String getExtraSql(RefQueryInfo refQueryInfo, RefMeta refMeta) {
        String ret = "";
        try {
            Map<String, String> extMap = refQueryInfo.getQueryCondition();
            extMap = (extMap == null) ? new HashMap<String, String>() : extMap;
            String des_org = extMap.get("des_org");
            if (StringUtils.isNotEmpty(des_org)){
                // For example, des_org B1 whose set of books is S1 yields a.pk_accountingbook in
                // ('B1','S1'); when no set of books is found, only B1 is used.
                AccountingBookVO[] vos =  ServiceLocator.find(IAccountingBookQryService.class).queryVOsByPks(new String[]{des_org});
                String bookType = "";
                if (vos != null && vos.length > 0){
                    bookType = vos[0].getPk_setofbook();
                }
                if (StringUtils.isNotEmpty(bookType)){
                    ret = "and a.pk_accountingbook in ('"+ NCESAPI.sqlEncode(des_org) + "','" + NCESAPI.sqlEncode(bookType) + "')";
                }else {
                    ret = "and a.pk_accountingbook in ('"+ NCESAPI.sqlEncode(des_org) +"')";
                }
            }
        } catch (Exception e) {
            ExceptionUtils.wrapException(e);
        }
        return ret;
    }
}
