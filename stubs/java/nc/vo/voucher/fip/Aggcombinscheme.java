// Stand-in for the general ledger's combine scheme with the accounts it leaves out.
package nc.vo.voucher.fip;

import nc.vo.pub.AggregatedValueObject;

public class Aggcombinscheme extends AggregatedValueObject {
}
