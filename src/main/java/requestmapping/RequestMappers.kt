package requestmapping

import taskcomplete.mapper.OrdDoneReqMapper
import taskcomplete.mapper.OrdUndoneReqMapper
import taskcomplete.mapper.RetDoneReqMapper
import taskcomplete.mapper.UpdOdrReqMapper

/** The completion request mappers under the names the completion repository gives them. */
typealias OrderDoneRequestMapper = OrdDoneReqMapper
typealias OrderUndoneRequestMapper = OrdUndoneReqMapper
typealias ReturnDoneRequestMapper = RetDoneReqMapper
typealias UpdateOrderMapper = UpdOdrReqMapper
