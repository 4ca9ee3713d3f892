/*
 * Wraps every method in the controller package: it validates the arguments first, then runs the
 * method, and turns any failure into a RestResponse instead of letting it propagate. A primitive
 * parameter is checked only against a CheckParameter annotation on that parameter, while a
 * non-null object argument is checked by the utility as a whole. A validation
 * IllegalArgumentException yields code 201 with its message, and any other validation failure
 * yields 500; in both cases the controller method is never called.
 */
package com.valderex.app.trade.aop;

import com.dtyunxi.annotation.CheckParameter;
import com.dtyunxi.rest.RestResponse;
import com.dtyunxi.yundt.commons.exception.CommonBusinessRuntimeException;
import com.dtyunxi.yundt.commons.utils.CheckParameterUtil;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Aspect
@Component
public class CheckParamAspect {

	private static Logger logger = LoggerFactory.getLogger(CheckParamAspect.class);

	@Pointcut(value = "execution(* com.valderex.app.trade.ctrl..*(..))")
    public void checkParamAop() {
    }

	@Around(value = "checkParamAop()")
	public Object executeApiRequest(ProceedingJoinPoint point) throws Throwable {
		Object response = null;
		try {
			// 参数校验
			Object[] args = point.getArgs();
			CheckParameterUtil checker = new CheckParameterUtil();
			MethodSignature methodSignature = (MethodSignature) point.getSignature();
			String[] paramNames =  methodSignature.getParameterNames();
			Method method = methodSignature.getMethod();
			Annotation[][] annotations = method.getParameterAnnotations();
			Class[] paramTypes = method.getParameterTypes();
			// args, paramNames, annotations and paramTypes are all indexed by parameter position,
			// so entry i in each refers to the same parameter.
			for(int i =0 ;i <args.length ;i++){
				Object arg = args[i];
				if(paramTypes[i].isPrimitive()){
					if(annotations[i] != null && annotations[i].length > 0){
						for(Annotation annotation : annotations[i]){
							if(annotation instanceof CheckParameter){
								checker.check4PrimitiveObject(arg, (CheckParameter) annotation,paramNames[i]);
								// Only the first CheckParameter found on a parameter is applied.
								break;
							}
						}
					}
				}else{
					if(arg != null)checker.check4Object(arg);
				}


			}
		} catch (Exception e){
			if(e instanceof IllegalArgumentException){
				logger.error("Api参数校验失败", e);
				// The regex removes each span from "Exception" up to the next "]", e.g.
				// "IllegalArgumentException[x] id is null" becomes "IllegalArgument id is null".
				response = new RestResponse(201, e.getMessage().replaceAll("Exception.*?]",""));
			}else{
				logger.error("Api参数校验系统错误", e);
				response = new RestResponse(500, null);
			}
			return response;
		}

		// Only Exceptions from the controller call are caught below; Errors propagate out of the
		// aspect unchanged.
		try {
			response = point.proceed();		//执行controller方法
		} catch (UndeclaredThrowableException e){
			// A checked exception thrown through a proxy arrives wrapped, so the wrapped cause's
			// message is used, with code -1.
			logger.info("未知的异常",e);
			response = new RestResponse(-1, e.getUndeclaredThrowable().getLocalizedMessage() == null ? null : e.getUndeclaredThrowable().getLocalizedMessage().replaceAll("Exception.*?]",""), null);
		} catch (Exception e){
			logger.error("接口执行异常",e);
            if (e instanceof CommonBusinessRuntimeException) {
                //系统处理异常处理
                CommonBusinessRuntimeException commonBusinessRuntimeException = (CommonBusinessRuntimeException) e;
                response = new RestResponse(500,commonBusinessRuntimeException.getLocalizedMessage() == null ? null : commonBusinessRuntimeException.getLocalizedMessage().replaceAll("Exception.*?]",""));
            }
			// A NullPointerException gets a generic busy message with code -1; every other
			// exception ends with code 500 and its cleaned message.
			if(e instanceof NullPointerException){
				response = new RestResponse(-1, "系统繁忙,请稍后重试！", null);
			}else{
				response = new RestResponse(500,e.getLocalizedMessage() == null ? null : e.getLocalizedMessage().replaceAll("Exception.*?]",""));
			}
		}
		return response;
	}
}
