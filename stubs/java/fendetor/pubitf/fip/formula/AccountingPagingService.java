// Stand-in for FIP's paging service of the field-mapping report.
package fendetor.pubitf.fip.formula;

import nc.vo.pub.BusinessException;

import fendetor.dto.fip.PageQueryDTO;

public interface AccountingPagingService {

  PageQueryDTO queryFieldBillPksByWhere(String whereSql, Integer pageSize) throws BusinessException;
}
