/*
 * Wraps every controller method so that its class, method and arguments are logged before the
 * call, and its elapsed time and response after it. Exceptions from the call are turned into a
 * RestResponse with code -1 rather than rethrown. When the request is marked as test traffic, a
 * non-zero result code also sets the HTTP status to 500.
 */
package com.valderex.app.trade.aop;

import com.dtyunxi.huieryun.log.LoggerFactory;
import com.dtyunxi.rest.RestResponse;
import com.taobao.eagleeye.EagleEye;
import com.valderex.utils.YzCommonUtils;

import java.lang.reflect.UndeclaredThrowableException;

import javax.servlet.http.HttpServletResponse;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.joda.time.DateTime;
import org.joda.time.Interval;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Aspect
@Component
public class RestLogAop {

	private static Logger logger = LoggerFactory.getLogger(RestLogAop.class);

	@Pointcut(value = "execution(* com.valderex.app.trade.ctrl..*(..))")
    public void restLogAop() {
    }

	@Around(value = "restLogAop()")
	public Object aroundRestApi(ProceedingJoinPoint point) throws Throwable {
		return log(point);
	}

	private Object log(ProceedingJoinPoint point) throws Throwable {
        Object response = null;
        logger.info("日志统一打印 ===== {}.{}() start =====,参数:{}", point.getSignature().getDeclaringTypeName(),  point.getSignature().getName(), YzCommonUtils.argsToString(point.getArgs()));

		DateTime startTime = new DateTime();
		try {
		    response = point.proceed();		//执行controller方法
		}catch (UndeclaredThrowableException e){
			logger.info("未知的异常",e);
			response = new RestResponse(-1, e.getUndeclaredThrowable().getLocalizedMessage() == null ? null : e.getUndeclaredThrowable().getLocalizedMessage().replaceAll("Exception.*?]",""), null);
		} catch (Exception e) {
			logger.error("",e);
			if(e instanceof RuntimeException) {
				if(!StringUtils.isEmpty(e.getMessage())){
					// A RuntimeException whose message mentions TimeOutException gets the generic
					// busy text; any other non-empty message is cleaned with the same regex used
					// by the parameter-check aspect.
					if(e.getMessage().contains("TimeOutException")){
						//超时
						response = new RestResponse(-1, "系统繁忙,请稍后重试！", null);
					}else {
						response = new RestResponse(-1, e.getLocalizedMessage().replaceAll("Exception.*?]",""), null);
					}
				}else {
					response = new RestResponse(-1, e.getLocalizedMessage(), null);
				}
			}else {
				// Reached only by checked exceptions, since runtime ones and the proxy wrapper are
				// handled above.
				response = new RestResponse(-1, "系统繁忙,请稍后重试！", null);
			}
		}
		if (isTestFlow()) {
			try {
				ServletRequestAttributes attributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
				if(attributes!=null) {
					HttpServletResponse httpResponse = attributes.getResponse();
					// The cast assumes the controller returned a RestResponse; any other type
					// throws ClassCastException, which the catch below logs, and the response is
					// still returned.
					RestResponse restResponse = (RestResponse)response;
					if(restResponse!=null && restResponse.getResultCode() != 0) {
						httpResponse.setStatus(500);
					}
				}
			} catch (Exception e) {
				logger.error("压测流量修改httpresponse状态码异常",e);
			}
		}
		DateTime endTime = new DateTime();

        // The elapsed time covers the controller call and the status adjustment, but not the
        // opening log line.
        Interval interval = new Interval(startTime, endTime);
        logger.info("日志统一打印 ===== {}.{}() end =====,响应时间:{}毫秒,响应内容:{}", point.getSignature().getDeclaringTypeName(), point.getSignature().getName(),interval.toDurationMillis(),YzCommonUtils.argsToString(response));

		return response;
	}


	private static boolean isTestFlow() {
		try {
			// Test traffic is recognised only when the tracing context's user data under key "t"
			// equals "1"; any failure in the lookup counts as not test traffic.
			return "1".equals(EagleEye.getUserData("t"));
		} catch (Exception e) {
			logger.error("不是测试流量",e);
		}
		return false;
	}

}
