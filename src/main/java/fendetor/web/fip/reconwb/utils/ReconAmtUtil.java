/*
 * Replaces @code@ tokens in an amount or comparison formula with the multilingual names of the
 * amount types registered for a reconciliation system, using ReconSystemCache.
 */
package fendetor.web.fip.reconwb.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nc.vo.fip.reconsysreg.AggReconSystemVO;
import nc.vo.fip.reconsysreg.ReconSysAmntTypeVO;
import nc.vo.fip.reconsysreg.ReconSystemCache;
import nc.vo.fip.reconsysreg.ReconSystemVO;

import fendetor.commons.lang.StringUtils;

public class ReconAmtUtil {


  /**
   * 将比较规则，对账金额定义中的编码替换成真正的名字
   * @param formula
   * @param pk_reconsystem
   * @return
   */
  public static String formulaTranslator(String formula, String pk_reconsystem){
    // An empty formula or system pk returns the formula as it was given.
    if (StringUtils.isEmpty(formula) || StringUtils.isEmpty(pk_reconsystem)){
      return formula;
    }
    //先获得这个 formula里包含的 对账系统
    ReconSystemCache cache = ReconSystemCache.getInstance();
    AggReconSystemVO aggvo = cache.getAggReconSystemByPK(pk_reconsystem);
    ReconSystemVO systemvo = aggvo.getParentVO();

    // Matches '@', then any run of word characters, then '@', so "@@" matches too.
    Pattern pattern = Pattern.compile("@\\w*@");
    Matcher matcher = pattern.matcher(formula);
    while (matcher.find()) {
      String subformula = matcher.group(0);
      //去查询，这个字串对应的str
      String key = systemvo.getModuleid() + subformula.replace("@", "");
      ReconSysAmntTypeVO amtTypeVO = cache.getAmountTypeByPK(key);
      String mutilangName = amtTypeVO.getMutilangName();
      if (StringUtils.isNotEmpty(mutilangName)){
        // Every occurrence of the token is replaced. The matcher keeps scanning the original
        // string, and an empty name leaves the token in place.
        formula = formula.replace(subformula,mutilangName);
      }
    }
    return formula;
  }

}
