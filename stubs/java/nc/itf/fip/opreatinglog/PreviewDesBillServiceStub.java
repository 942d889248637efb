// Stand-in for FIP's preview of the destination bills of source bills: the vouchers that the stand-in ledger would make, not written.
package nc.itf.fip.opreatinglog;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.pubitf.org.IAccountingBookPubService;
import nc.vo.fip.service.FipMessageVO;
import nc.vo.org.AccountingBookVO;
import nc.vo.pub.BusinessException;

import fendetor.framework.service.ServiceLocator;

public class PreviewDesBillServiceStub implements IPreviewDesBillService {

  /** One voucher a group of messages, in the main book of the first message's organisation, dated today. */
  @Override
  public Object[] previewDesBill(FipMessageVO[][] messages, String desbilltype) throws BusinessException {
    List<Object> vouchers = new ArrayList<>();
    for (FipMessageVO[] group : messages) {
      Map<String, AccountingBookVO> books = ServiceLocator.find(IAccountingBookPubService.class)
          .queryAccountingBookVObyFinanceOrgPks(Set.of(group[0].getPk_org()));
      List<String[]> bills = new ArrayList<>();
      for (FipMessageVO message : group) {
        bills.add(new String[] {message.getBillid(), message.getBillno(), message.getAmount() == null ? null
            : message.getAmount().toString()});
      }
      AccountingBookVO book = books.get(group[0].getPk_org());
      vouchers.add(GenerateVouchersServiceStub.voucher(group[0].getPk_group(), book == null ? null : book.getPk_accountingbook(),
          group[0].getPk_billtype(), desbilltype, LocalDate.now().toString(), bills));
    }
    return vouchers.toArray();
  }
}
