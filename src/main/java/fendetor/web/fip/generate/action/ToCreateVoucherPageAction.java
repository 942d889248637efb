/*
 * Takes the operating-log rows selected in a grid, generates vouchers from them and returns a map
 * telling the client which app and page to open with the voucher data. Rows missing a group id get
 * one from their position, and their destination bill types are collected. More than one type
 * fails the request at once. In a merged environment, a converter class looked up for the first
 * row's destination group and bill type is loaded by reflection and shapes the vouchers into grid
 * or card data. Otherwise the rows are first checked through IOperatingLog, and vouchers are
 * turned into VoucherMDVO objects by getGLVouchers.
 */
package fendetor.web.fip.generate.action;

import com.yonyou.cloud.ncc.NCCEnv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import nc.gl.utils.NVoucherConvertUtil;
import nc.itf.fip.opreatinglog.GenerateVouchersService;
import nc.itf.fip.opreatinglog.IFipInterfaceService;
import nc.itf.fip.opreatinglog.IOperatingLog;
import nc.vo.fip.operatinglogs.OperatingLogVO;
import nc.vo.gl.glvoucher.AggNVoucherVO;
import nc.vo.gl.pubvoucher.VoucherVO;
import nc.vo.pub.BusinessException;

import fendetor.commons.collections.CollectionUtils;
import fendetor.commons.lang.StringUtils;
import fendetor.dto.gl.lightgl.VoucherMDVO;
import fendetor.framework.core.exception.ExceptionUtils;
import fendetor.framework.service.ServiceLocator;
import fendetor.framework.web.action.itf.ICommonAction;
import fendetor.framework.web.container.IRequest;
import fendetor.framework.web.container.SessionContext;
import fendetor.framework.web.ui.pattern.grid.GridOperator;
import fendetor.putitf.riart.billtype.IBillRelatedAppService;
import fendetor.web.fip.generate.tool.IVoucherDataProcessAction;

public class ToCreateVoucherPageAction implements ICommonAction {

    /**
     * Builds resultMap with the keys success, billtype, grid or card, appcode, pagecode and
     * isMerged, in combinations that depend on which branch ends the request.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public Object doAction(IRequest request) {
        GridOperator operator = new GridOperator();
        OperatingLogVO[] vos;
        // 生成凭证应传入单据类型
        List<OperatingLogVO> list = new ArrayList<OperatingLogVO>();
        Map<String, Object> resultMap = new HashMap<String, Object>();
        // 单据类型set
        Set<String> set = new HashSet<String>();
        String pk_sumrule = null;
        IVoucherDataProcessAction voucherProcess = null;
        try {
            // The session appcode is fixed before the request is read, and on success it is later
            // replaced by the target app's code.
            SessionContext.getInstance().setAppcode("10170410");
            // GridOperator turns the grid data in the request into OperatingLogVO objects, and the
            // cast assumes that element type.
            vos = (OperatingLogVO[]) operator.toVos(request);
            if (vos != null && vos.length > 0) {
                // 获取汇总规则pk
                pk_sumrule= vos[0].getSrc_defdoc1();
                for (int i = 0; i < vos.length; i++) {
                    // groupid为空时按序号赋值
                    if (StringUtils.isEmpty(vos[i].getGroupid())) {
                        // Ids follow the array position, not the count of empty ones: the third
                        // row (i = 2) with an empty groupid gets "00000003".
                        vos[i].setGroupid(String.format("%08d", i + 1));
                    }
                    // The HashSet drops duplicates, so ten rows of one bill type leave a single
                    // entry and pass the check below.
                    set.add(vos[i].getDes_billtype());
                    list.add(vos[i]);
                }
            }
            // An empty request leaves set empty and also takes the else branch.
            if (set.size() > 1) {
                // 多个单据类型
                resultMap.put("success", false);
                resultMap.put("billtype", set.toArray(new String[0]));
            } else {
            	// 组合场景
        		boolean isMerged = NCCEnv.isMerged();
        		if(isMerged) {
        			//获取凭证数据转换VOconvertClass
        			String classname = ServiceLocator.find(IFipInterfaceService.class).
        					getVoucherProcessClass(list.get(0).getDes_group(), list.get(0).getDes_billtype());
                    Object obj = null;
                    // A null or empty class name leaves obj null, so voucherProcess stays null and
                    // the request ends with success false.
                    if(classname!=null && !"".equals(classname)) {
                        Class<?> clazz = Class.forName(classname);
                        // newInstance needs a public no-argument constructor, and reflection
                        // failures such as ClassNotFoundException fall into the catch below.
                        obj = clazz.newInstance();
                    }
                    // A loaded class that does not implement IVoucherDataProcessAction is treated
                    // the same as a missing one.
                    if(obj!=null && obj instanceof IVoucherDataProcessAction){//获取到了转换类
                    	voucherProcess = (IVoucherDataProcessAction)obj;
                    }
        			if(voucherProcess!=null) {
	        			// 生成凭证：有可能部分成功（只是生成vo，未保存）
			            GenerateVouchersService service = ServiceLocator
			                    .find(GenerateVouchersService.class);
			            // If this returns null or an empty array, neither branch below runs and
			            // resultMap is returned without a success key.
			            Object[] vouchers = (Object[]) service.generateVouchers(list,pk_sumrule);
			            // 获取成功时的appcode和pagecode
			            if (vouchers != null && vouchers.length > 0) {
			                // More than one voucher asks for the related list page (flag true) and
			                // uses listConvert, while exactly one asks for the card page (flag
			                // false) and uses voucherConvert.
			                if (vouchers.length > 1) {
			                    // 多个
			                    // 获取相关联的跳转信息
			                    Map<String, String> mapInfo = ServiceLocator
			                            .find(IBillRelatedAppService.class).queryRelatedAppInfo(set.iterator().next(),
			                                    6, true);
			                    if (mapInfo != null && mapInfo.size() > 0) {
			                    	// The session appcode is switched to the target app before
			                    	// conversion, so the converter runs under that app code.
			                    	SessionContext.getInstance().setAppcode(mapInfo.get("appcode"));
			                        //对单据数据进行转换，以便展示很多属性
			                    	Object gridvo = voucherProcess.listConvert(mapInfo.get("pagecode"), vouchers);
			                        // 添加vo信息
			                        resultMap.put("grid", gridvo);
			                        resultMap.put("appcode", mapInfo.get("appcode"));
			                        resultMap.put("pagecode", mapInfo.get("pagecode"));
			                        resultMap.put("billtype", set.toArray(new String[0]));
			                        // isMerged lets the client know the grid data came from the
			                        // reflective converter rather than from VoucherMDVO
			                        // conversion.
			                        resultMap.put("isMerged", true);
			                        resultMap.put("success", true);
			                    } else {
			                        // 无跳转信息
			                        resultMap.put("success", false);
			                        resultMap.put("billtype", set.toArray(new String[0]));
			                    }
			                } else {
			                    // 单个
			                    Map<String, String> mapInfo = ServiceLocator
			                            .find(IBillRelatedAppService.class).queryRelatedAppInfo(set.iterator().next(),
			                                    6, false);
			                    if (mapInfo != null && mapInfo.size() > 0) {
			                    	// The session appcode is set here for the same reason as in
			                    	// the multi-voucher branch.
			                    	SessionContext.getInstance().setAppcode(mapInfo.get("appcode"));
			                        //对单据数据进行转换，以便展示很多属性
			                    	Object gridvo = voucherProcess.voucherConvert(mapInfo.get("pagecode"), vouchers[0]);
			                        // 添加vo信息
			                        resultMap.put("card", gridvo);
			                        resultMap.put("appcode", mapInfo.get("appcode"));
			                        resultMap.put("pagecode", mapInfo.get("pagecode"));
			                        resultMap.put("billtype", set.toArray(new String[0]));
			                        resultMap.put("isMerged", true);
			                        resultMap.put("success", true);
			                    } else {
			                        // 无跳转信息
			                        resultMap.put("success", false);
			                        resultMap.put("billtype", set.toArray(new String[0]));
			                    }
			                }
			            }
        			}else {
        				// No usable converter was found, so nothing is generated and only the bill
        				// types are reported.
        				resultMap.put("success", false);
                        resultMap.put("billtype", set.toArray(new String[0]));
        			}
        		}else {
        			
        			// 检查状态：待办已被做成凭证
                    if (CollectionUtils.isNotEmpty(list)) {
                        IOperatingLog operatingLog = ServiceLocator.find(IOperatingLog.class);
                        // The primary keys of all rows are checked before generation, and this
                        // check runs only in the non-merged path.
                        operatingLog.checkInProcessingData(list.stream().map(OperatingLogVO::getPk_operatinglog)
                                .toArray(String[]::new));
                    }
                    // 生成凭证：有可能部分成功（只是生成vo，未保存）
                    GenerateVouchersService service = ServiceLocator
                            .find(GenerateVouchersService.class);
                    Object[] vouchers = (Object[]) service.generateVouchers(list,pk_sumrule);
                    // 获取成功时的appcode和pagecode
                    if (vouchers != null && vouchers.length > 0) {
                        if (vouchers.length > 1) {
                            // 多个
                            // 获取相关联的跳转信息
                            Map<String, String> mapInfo = ServiceLocator
                                    .find(IBillRelatedAppService.class).queryRelatedAppInfo(set.iterator().next(),
                                            6, true);
                            if (mapInfo != null && mapInfo.size() > 0) {
                                SessionContext.getInstance().setAppcode(mapInfo.get("appcode"));
                                // The converted list can be shorter than vouchers, because
                                // elements of other types are dropped.
                                List<Object> mdvoList = getGLVouchers(vouchers);
                                // 添加vo信息
                                resultMap.put("grid", mdvoList.size() > 0?mdvoList:vouchers);
                                resultMap.put("appcode", mapInfo.get("appcode"));
                                resultMap.put("pagecode", mapInfo.get("pagecode"));
                                resultMap.put("billtype", set.toArray(new String[0]));
                                resultMap.put("isMerged", false);
                                resultMap.put("success", true);
                            } else {
                                // 无跳转信息
                                resultMap.put("success", false);
                                resultMap.put("billtype", set.toArray(new String[0]));
                            }
                        } else {
                            // 单个
                        	List<Object> mdvoList = getGLVouchers(vouchers);
                            Map<String, String> mapInfo = ServiceLocator
                                    .find(IBillRelatedAppService.class).queryRelatedAppInfo(set.iterator().next(),
                                            6, false);
                            if (mapInfo != null && mapInfo.size() > 0) {
                                SessionContext.getInstance().setAppcode(mapInfo.get("appcode"));
                                // 添加vo信息
                                resultMap.put("card", mdvoList.size() == 0?vouchers[0]:mdvoList.get(0));
                                resultMap.put("appcode", mapInfo.get("appcode"));
                                resultMap.put("pagecode", mapInfo.get("pagecode"));
                                resultMap.put("billtype", set.toArray(new String[0]));
                                resultMap.put("isMerged", false);
                                resultMap.put("success", true);
                            } else {
                                // 无跳转信息
                                resultMap.put("success", false);
                                resultMap.put("billtype", set.toArray(new String[0]));
                            }
                        }
                    }
        		}
            }
        } catch (Exception e) {
            // Any failure in generation, lookup or reflection is passed to
            // ExceptionUtils.wrapException, and if that returns, the partly filled resultMap is
            // returned.
            ExceptionUtils.wrapException(e);
        }
        return resultMap;
    }

    /**
     * 将目前AggNVoucherVO或是VoucherVO类型的vouchers转换成VoucherMDVO集合
     * @throws BusinessException
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	private List<Object> getGLVouchers(Object[] vouchers) throws BusinessException {
    	// The output keeps the input order and skips other element types. For example, [VoucherVO,
    	// String, AggNVoucherVO] yields two VoucherMDVO entries.
    	List<Object> vouchernew = new ArrayList<Object>();
    	if(vouchers == null || vouchers.length == 0)
    		return vouchernew;
    	for(Object obj : vouchers) {
    		if(obj instanceof VoucherVO) {
    			VoucherMDVO mdv = new VoucherMDVO((VoucherVO)obj, true);
    			vouchernew.add(mdv);
    		}else if(obj instanceof AggNVoucherVO) {
    			// An AggNVoucherVO is first flattened to a VoucherVO by NVoucherConvertUtil, so
    			// both input kinds reach the same VoucherMDVO constructor.
    			VoucherVO vo = NVoucherConvertUtil.aggNVoucherVO2VoucherVO((AggNVoucherVO)obj);
    			VoucherMDVO mdv = new VoucherMDVO(vo, true);
    			vouchernew.add(mdv);
    		}
    	}
    	return vouchernew;
    }
}
