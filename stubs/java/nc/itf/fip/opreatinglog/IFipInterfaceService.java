// Stand-in for FIP's interface to the source modules.
package nc.itf.fip.opreatinglog;

import java.util.Map;

import nc.vo.fip.billregister.BillRegisterVO;
import nc.vo.pub.BusinessException;

import fendetor.dto.baseapp.querytree.dataformat.QueryTreeFormatVO;

public interface IFipInterfaceService {

  Map<String, Object> getPreviewVocherService(String pk_group, String srcbilltype, Map<String, Object> param)
      throws BusinessException;

  BillRegisterVO getQueryPanel(String pk_group, String billtype) throws BusinessException;

  Map<String, String> getQuerySQL(String queryClass, String billtypes, String moduleCode, QueryTreeFormatVO queryInfo)
      throws BusinessException;

  String getVoucherProcessClass(String pk_group, String des_billtype) throws BusinessException;
}
